/*
 * Builds the receiver address form from a ReceiverAddress, or from a blank one when none is given.
 * It has province, city and district labels, an area-picker button, inputs for street, receiver,
 * mobile and postcode, a default checkbox and Save. The click, submit and activity-result
 * listeners each hold this view and reach its fields through the static accessors. isModify tells
 * them whether the form edits an existing address or adds a new one.
 */
package cn.zhui.client3440073.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.ReceiverAddNoOpDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddActivityResultListener;
import unnamed.ReceiverAddClickListener;
import unnamed.ReceiverAddSubmitClickListener;
import unnamed.ReceiverAddress;

import java.util.ArrayList;

/**
 * The form of a receiver address, new or to change: its area picked from the area list, street,
 * receiver, mobile, postcode and whether it is the default one.
 */
public class WeShopReceiverAddressAddView extends LinearLayout
{
    /**
     * Created in init and public, so code outside the view can reach it directly.
     */
    public Dialog progressDialog;
    private BaseActivity activity;
    /**
     * Main-looper handler returned by getUiHandler, for posting work back to the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean modify;
    private ReceiverAddress address;
    /**
     * Stays null until setPreCities is called, since init does not set it.
     */
    private ArrayList preCities;
    private TextView provinceText;
    private TextView cityText;
    private TextView districtText;
    private EditText addressInput;
    private EditText nameInput;
    private EditText mobileInput;
    private EditText postCodeInput;
    private CheckBox defaultBox;

    public WeShopReceiverAddressAddView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Shows the address to change, or a new one when address is null. */
    public void init(BaseActivity activity, boolean modify, ReceiverAddress address)
    {
        this.activity = activity;
        this.modify = modify;
        // A null address is replaced by a blank ReceiverAddress, so every field read below works
        // on an object and getReceiverAddress does not return null after init.
        this.address = address != null ? address : new ReceiverAddress(null);
        progressDialog = LoadingDialog.create(activity);
        // A new LinearLayout is horizontal by default, so the three area labels sit side by side
        // in one row.
        LinearLayout area = new LinearLayout(activity);
        provinceText = addText(area, this.address.provinceName);
        cityText = addText(area, this.address.cityName);
        districtText = addText(area, this.address.districtName);
        addView(area);
        Button pick = new Button(activity);
        pick.setText(R.string.address_area);
        pick.setOnClickListener(new ReceiverAddClickListener(this));
        addView(pick);
        addressInput = addInput(R.string.address_street, this.address.address);
        nameInput = addInput(R.string.address_name, this.address.receiverName);
        mobileInput = addInput(R.string.address_mobile, this.address.mobileNumber);
        postCodeInput = addInput(R.string.address_postcode, this.address.postCode);
        defaultBox = new CheckBox(activity);
        defaultBox.setText(R.string.address_default);
        // The box starts from the address's own flag. isDefaultChecked reads the box's current
        // state, not the address.
        defaultBox.setChecked(this.address.isDefault);
        addView(defaultBox);
        Button save = new Button(activity);
        save.setText(R.string.address_save);
        save.setOnClickListener(new ReceiverAddSubmitClickListener(this));
        addView(save);
        // Results reach the form through this listener added to the activity's result listeners.
        activity.resultListeners.add(new ReceiverAddActivityResultListener(this));
    }

    private TextView addText(LinearLayout layout, String text)
    {
        TextView view = new TextView(activity);
        view.setText(text);
        // Right padding of 16 separates the labels within their row.
        view.setPadding(0, 0, 16, 0);
        layout.addView(view);
        return view;
    }

    private EditText addInput(int hint, String text)
    {
        EditText input = new EditText(activity);
        input.setHint(hint);
        input.setText(text);
        addView(input);
        return input;
    }

    public static BaseActivity getActivity(WeShopReceiverAddressAddView view)
    {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopReceiverAddressAddView view)
    {
        return view.handler;
    }

    /**
     * Each call builds a new dialog, whose confirm button goes to
     * ReceiverAddNoOpDialogClickListener.
     */
    public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message)
    {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.confirm, new ReceiverAddNoOpDialogClickListener(view)).show();
    }

    public static ReceiverAddress getReceiverAddress(WeShopReceiverAddressAddView view)
    {
        return view.address;
    }

    public static boolean isModify(WeShopReceiverAddressAddView view)
    {
        return view.modify;
    }

    public static boolean isDefaultChecked(WeShopReceiverAddressAddView view)
    {
        return view.defaultBox.isChecked();
    }

    public static EditText getAddressInput(WeShopReceiverAddressAddView view)
    {
        return view.addressInput;
    }

    public static EditText getNameInput(WeShopReceiverAddressAddView view)
    {
        return view.nameInput;
    }

    public static EditText getMobileInput(WeShopReceiverAddressAddView view)
    {
        return view.mobileInput;
    }

    public static EditText getPostCodeInput(WeShopReceiverAddressAddView view)
    {
        return view.postCodeInput;
    }

    public static TextView getProvinceText(WeShopReceiverAddressAddView view)
    {
        return view.provinceText;
    }

    public static TextView getCityText(WeShopReceiverAddressAddView view)
    {
        return view.cityText;
    }

    public static TextView getDistrictText(WeShopReceiverAddressAddView view)
    {
        return view.districtText;
    }

    /** The areas picked last: province, city, district. */
    public static ArrayList getPreCities(WeShopReceiverAddressAddView view)
    {
        return view.preCities;
    }

    public static void setPreCities(WeShopReceiverAddressAddView view, ArrayList preCities)
    {
        view.preCities = preCities;
    }
}
