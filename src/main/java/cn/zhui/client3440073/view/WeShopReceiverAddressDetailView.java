/*
 * Shows one receiver address as a text block with Edit and Set default buttons. Their listeners
 * reach the address, activity, progress dialog and UI handler through the static getters. The view
 * registers itself for activity results. A result with request code 60234 and result code 10001
 * replaces the address and redraws the text.
 */
package cn.zhui.client3440073.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.ActivityResultListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddress;
import unnamed.ReceiverDetailSetDefaultClickListener;
import unnamed.ReceiverDetailEditClickListener;

/**
 * A receiver address: who and where, with Edit (its result shows here) and Set as default.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout implements ActivityResultListener
{
    private BaseActivity activity;
    private ReceiverAddress address;
    /**
     * Created in init and handed out by getProgressDialog.
     */
    private Dialog progressDialog;
    private TextView text;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WeShopReceiverAddressDetailView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    public void init(BaseActivity activity, ReceiverAddress address)
    {
        this.activity = activity;
        this.address = address;
        progressDialog = LoadingDialog.create(activity);
        text = new TextView(activity);
        addView(text);
        // Called before the buttons are added, so the text stays at the top.
        show();
        Button edit = new Button(activity);
        edit.setText(R.string.address_edit);
        edit.setOnClickListener(new ReceiverDetailEditClickListener(this));
        addView(edit);
        Button setDefault = new Button(activity);
        setDefault.setText(R.string.address_set_default);
        setDefault.setOnClickListener(new ReceiverDetailSetDefaultClickListener(this));
        addView(setDefault);
        activity.resultListeners.add(this);
    }

    private void show()
    {
        // Receiver and mobile go on the first line, the full address and postcode on the second.
        text.setText(address.receiverName + "  " + address.mobileNumber + "\n" + address.fullAddress + "  " + address.postCode);
    }

    /** The address as the form saved it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Unlike the submit view, this also requires result code 10001. The data is then read
        // without a null check, so that result code has to come with ReceiverInfo.
        if (requestCode == 60234 && resultCode == 10001)
        {
            address = (ReceiverAddress) data.getSerializableExtra("ReceiverInfo");
            show();
        }
    }

    public static BaseActivity getActivity(WeShopReceiverAddressDetailView view)
    {
        return view.activity;
    }

    public static Dialog getProgressDialog(WeShopReceiverAddressDetailView view)
    {
        return view.progressDialog;
    }

    public static ReceiverAddress getReceiverAddress(WeShopReceiverAddressDetailView view)
    {
        return view.address;
    }

    public static Handler getUiHandler(WeShopReceiverAddressDetailView view)
    {
        return view.handler;
    }
}
