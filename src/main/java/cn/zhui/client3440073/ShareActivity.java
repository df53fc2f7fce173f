package cn.zhui.client3440073;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ApiUrls;

/**
 * Shares a page: its title and web address (and its picture's, when given) go to the app the
 * user picks in Android's share chooser.
 */
public class ShareActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        String title = getIntent().getStringExtra("Title");
        String text = title + "\n" + ApiUrls.getBaseUrl(this, item.baseUrl) + "/web/Content." + ApiUrls.extension
                + "?" + item.actionParam;
        String image = getIntent().getStringExtra("ImageURL");
        if (image != null && !image.equals(""))
            text += "\n" + ApiClient.getImageUrl(this, image, 0, 0);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(send, getString(R.string.action_keyword)));
        finish();
    }
}
