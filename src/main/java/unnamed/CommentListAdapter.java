/*
 * Binds the comment list held by a WeShopCommentListView to rows. Each row shows the commenter's
 * avatar, name, subtitle, text and image grid. A row's reply icon fills the view's comment input
 * with an "@name:" prefix and stores the comment id and user id the next reply goes to. The list
 * lives in the view and is read through its static accessors, so the adapter keeps no copy and no
 * state besides the view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.LayoutImageView;
import cn.zhui.client3440073.view.WeShopCommentListView;

/**
 * The rows of a shop's comment list; a row's reply icon starts a reply ("@name:") to it.
 */
public final class CommentListAdapter extends BaseAdapter
{
    private final WeShopCommentListView view;

    public CommentListAdapter(WeShopCommentListView view)
    {
        this.view = view;
    }

    public int getCount()
    {
        return WeShopCommentListView.getComments(view).size();
    }

    public Object getItem(int position)
    {
        return WeShopCommentListView.getComments(view).get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View row, ViewGroup parent)
    {
        BaseActivity activity = WeShopCommentListView.getActivity(view);
        CommentViewHolder holder;
        // A row is inflated only when no recycled one is given. Its child views are looked up once
        // and kept in a holder set as the row's tag, so later binds skip findViewById.
        if (row == null)
        {
            row = LayoutInflater.from(activity).inflate(R.layout.weshop_initiative_list_item_1, parent, false);
            holder = new CommentViewHolder(view);
            holder.avatar = (ImageView) row.findViewById(R.id.WeShopInitiativeListItem1ImageView);
            holder.name = (TextView) row.findViewById(R.id.WeShopInitiativeListItem1TextView1);
            holder.timeText = (TextView) row.findViewById(R.id.WeShopInitiativeListItem1TextView2);
            holder.content = (TextView) row.findViewById(R.id.WeShopInitiativeListItem1TextView3);
            holder.replyIcon = (ImageView) row.findViewById(R.id.WeShopInitiativeListItem1ImageView3);
            holder.imageGrid = (LayoutImageView) row.findViewById(R.id.WeShopInitiativeListItem1LayoutImageView);
            // The fourth text view is hidden only at inflation, and nothing in this adapter shows
            // it again, so recycled rows keep it hidden.
            row.findViewById(R.id.WeShopInitiativeListItem1TextView4).setVisibility(View.GONE);
            row.setTag(holder);
        }
        holder = (CommentViewHolder) row.getTag();
        ReplyItem item = (ReplyItem) getItem(position);
        // One size value, from DensityUtil.dipToPx for 40, serves both as the size asked for in
        // the image URL and as the loader's target width and height.
        int size = DensityUtil.dipToPx(activity, 40);
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.avatarUrl, size, size), holder.avatar,
                activity.defaultImage, size, size, null, 0);
        holder.name.setText(item.userName);
        holder.timeText.setText(item.subtitle);
        holder.content.setText(item.content);
        holder.imageGrid.setImageResource(activity, item.images);
        // A new listener is set on every bind, so a recycled row's icon replies to the comment it
        // now shows, not to the one it was first built for.
        holder.replyIcon.setOnClickListener(v -> {
            EditText input = WeShopCommentListView.getCommentInput(view);
            WeShopCommentListView.setReplyPrefix(view, "@" + item.userName + ":");
            WeShopCommentListView.setReplyCommentId(view, item.commentId);
            WeShopCommentListView.setReplyUserId(view, item.targetId);
            input.setBackgroundResource(R.drawable.myorder_frame);
            // The prefix is read back from the view after being set. The cursor then moves to the
            // end so typing follows "@name:", and focus and the soft keyboard go to the input.
            input.setText(WeShopCommentListView.getReplyPrefix(view));
            input.setSelection(input.length());
            input.requestFocus();
            WeShopCommentListView.getInputMethodManager(view).showSoftInput(input, 0);
        });
        return row;
    }
}
