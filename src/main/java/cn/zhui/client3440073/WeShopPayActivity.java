package cn.zhui.client3440073;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.ActionItem;

import java.util.ArrayList;

/**
 * The payment of an order (TID) or to a user (toUID): a button for each way to pay, which opens
 * its pay list. Once paid, the screen closes with the ResultCode it was given.
 */
public class WeShopPayActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (ActionItem payType : (ArrayList<ActionItem>) getIntent().getSerializableExtra("PayTypeList"))
        {
            Button button = new Button(this);
            button.setText(payType.title);
            button.setOnClickListener(view -> {
                payType.extraParams = "&TID=" + getIntent().getLongExtra("TID", 0) + "&toUID=" + getIntent().getLongExtra("toUID", 0);
                startActivityForResult(new Intent(this, PaylistActivity.class).putExtra("PayInfo", payType), 60234);
            });
            layout.addView(button);
        }
        setContentView(layout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED)
        {
            setResult(getIntent().getIntExtra("ResultCode", RESULT_OK));
            finish();
        }
    }
}
