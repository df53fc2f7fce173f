/*
 * Builds the phone login form in code. The constructor only sets the vertical orientation. init
 * must run next, since it stores the activity that addEdit and addButton use to create views. It
 * then adds, top to bottom, the phone field, the code field, the send-code button, the login
 * button and two link buttons, each wired to its listener class. The static accessors give those
 * listeners the fields, the keyboard service and a main-thread handler.
 */
package cn.zhui.client3440073.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.PhoneLoginClickListener;
import unnamed.NoOpDialogClickListener;
import unnamed.PrimaryLinkClickListener;
import unnamed.SecondaryLinkClickListener;
import unnamed.SendCodeClickListener;

/**
 * The shop's login by phone: the number, the code the server sends to it by SMS, and the links of
 * the login screen (such as its terms and its help).
 */
public class WeShopLoginView extends LinearLayout
{
    /**
     * Null until init runs; every view here is created with it, and getInputMethodManager reads
     * it.
     */
    private BaseActivity activity;
    private EditText phoneEdit;
    private EditText codeEdit;
    private Button sendCodeButton;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WeShopLoginView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    public void init(BaseActivity activity)
    {
        this.activity = activity;
        // The phone input type brings up a phone keypad; the code field takes numbers only.
        phoneEdit = addEdit(R.string.login_phone, InputType.TYPE_CLASS_PHONE);
        codeEdit = addEdit(R.string.login_code, InputType.TYPE_CLASS_NUMBER);
        // Kept in a field, unlike the later buttons, so listeners can reach it through
        // getSendCodeButton.
        sendCodeButton = addButton(R.string.send_code);
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        addButton(R.string.login).setOnClickListener(new PhoneLoginClickListener(this));
        addButton(R.string.login_primary_link).setOnClickListener(new PrimaryLinkClickListener(this));
        addButton(R.string.login_secondary_link).setOnClickListener(new SecondaryLinkClickListener(this));
    }

    private EditText addEdit(int hint, int inputType)
    {
        // Uses the stored activity, so it works only after init has set it.
        EditText edit = new EditText(activity);
        edit.setHint(hint);
        edit.setInputType(inputType);
        // Each call appends at the bottom, so the order of calls in init is the order on screen.
        addView(edit);
        return edit;
    }

    private Button addButton(int text)
    {
        Button button = new Button(activity);
        button.setText(text);
        addView(button);
        return button;
    }

    public static BaseActivity getActivity(WeShopLoginView view)
    {
        return view.activity;
    }

    public static EditText getPhoneEditText(WeShopLoginView view)
    {
        return view.phoneEdit;
    }

    public static EditText getCodeEditText(WeShopLoginView view)
    {
        return view.codeEdit;
    }

    public static Button getSendCodeButton(WeShopLoginView view)
    {
        return view.sendCodeButton;
    }

    public static InputMethodManager getInputMethodManager(WeShopLoginView view)
    {
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static Handler getMainHandler(WeShopLoginView view)
    {
        return view.handler;
    }

    public static void showMessage(WeShopLoginView view, BaseActivity activity, String message)
    {
        // The dialog is built on the activity argument; its confirm button gets a
        // NoOpDialogClickListener for this view.
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.confirm, new NoOpDialogClickListener(view)).show();
    }
}
