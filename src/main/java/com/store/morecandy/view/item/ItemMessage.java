/*
 * Renders one message list row whose icon, title and unread badge all depend on the message type.
 * setInfo picks the icon, sizes and shows the badge, sets the content text and then binds the
 * item, so getTitle and getMessageNumStr feed the layout. Types below 4 and type 8 get a numeric
 * badge; other types get a small dot driven by is_read. Taps on the row go to the callback.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.MessageInfo;
import com.store.morecandy.databinding.ItemMessageBinding;
import com.store.morecandy.base.IdConfig;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.view.widget.WgShapeImageView;

/**
 * 消息列表消息
 */

public class ItemMessage extends BaseMvvmItem<ItemMessageBinding, MessageInfo> {
    @BindView(R.id.item_message_icon)
    WgShapeImageView imageView;
    @BindView(R.id.item_message_count)
    TextView itemMessageCount;
    @BindView(R.id.item_message_content)
    TextView itemMessageContent;

    /**
     * Taken from the badge view at the start of every setInfo; setMessageCountSize edits it in
     * place.
     */
    private ViewGroup.LayoutParams layoutParams;
    private String title;
    /**
     * Bound badge text: a count, "99+", or empty for dot-style badges.
     */
    private String messageNumStr;

    public String getMessageNumStr() {
        return messageNumStr;
    }

    /**
     * Types 4 to 7 prefix the title with about_user_name, or with the anonymous label when the
     * name is empty.
     */
    public String getTitle() {
        if (mInfo.getType() > 3 && mInfo.getType() < 8) {
            if (!TextUtils.isEmpty(mInfo.getAbout_user_name())) {
                return mInfo.getAbout_user_name() + mInfo.getTitle();
            }
            return mContext.getResources().getString(R.string.anonymous_user) + mInfo.getTitle();
        }
        // Since && binds tighter than ||, this reads (1 <= type < 3) or type == 8, so types 1, 2
        // and 8 show their title as is; type 3, 0, negatives and values above 8 fall to the system
        // message label.
        if (mInfo.getType() < 3 && mInfo.getType() >= 1 || mInfo.getType() == 8) {
            return mInfo.getTitle();
        }
        return getString(R.string.system_message);
    }

    public ItemMessage(Context context) {
        super(context);
    }

    public ItemMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemMessage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setInfo(MessageInfo info) {
        layoutParams = itemMessageCount.getLayoutParams();

        // Types 1, 2, 3 and 8 use fixed icons; every other type shows the related user's avatar
        // from the media host, or a default avatar when that path is empty.
        switch (info.getType()) {
            case 1:
                imageView.setImageResource(R.mipmap.iocn_kjtz);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.icon_zjtz);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.icon_xtxx);
                break;
            case 8:
                imageView.setImageResource(R.mipmap.icon_hdtx);
                break;
            default:
                if (!TextUtils.isEmpty(info.getAbout_user_avatar())) {
                    String avatar = IdConfig.host("https://media.example/") + info.getAbout_user_avatar();
                    imageView.setUrl(avatar);
                } else {
                    imageView.setImageResource(R.mipmap.img_avatar);
                }
                break;
        }

        itemMessageContent.setText(mInfo.getContent());

        int unReadCount = info.getUnread_count();
        //系统消息
        if ((info.getType() < 4 && unReadCount != 0) || info.getType() == 8) {
            // Wider badge for larger counts: 150 shows "99+" at 54 by 30, 42 shows at 42 by 30,
            // and 7 shows at 30 by 30 after the 42 width is overwritten.
            if (unReadCount > 99) {
                messageNumStr = "99+";
                setMessageCountSize(getResources().getDimensionPixelOffset(R.dimen.new_54px), getResources().getDimensionPixelOffset(R.dimen.new_30px));
            } else {
                messageNumStr = String.valueOf(info.getUnread_count());
                setMessageCountSize(getResources().getDimensionPixelOffset(R.dimen.new_42px), getResources().getDimensionPixelOffset(R.dimen.new_30px));
                if (unReadCount < 10) {
                    setMessageCountSize(getResources().getDimensionPixelOffset(R.dimen.new_30px), getResources().getDimensionPixelOffset(R.dimen.new_30px));
                }
            }

            // Reached with 0 only for type 8, whose badge is then hidden.
            if (info.getUnread_count() == 0) {
                itemMessageCount.setVisibility(View.GONE);
            } else {
                itemMessageCount.setVisibility(VISIBLE);
            }
        } else {
            // Other types show a 16 by 16 dot that is visible while the message is unread.
            setMessageCountSize(getResources().getDimensionPixelOffset(R.dimen.new_16px), getResources().getDimensionPixelOffset(R.dimen.new_16px));
            if (info.getIs_read() == 0) {
                itemMessageCount.setVisibility(View.VISIBLE);
            } else {
                itemMessageCount.setVisibility(GONE);
            }
            messageNumStr = "";
        }

        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    /**
     * 动态设置消息数
     */
    private void setMessageCountSize(int width, int height) {
        layoutParams.width = width;
        layoutParams.height = height;
        itemMessageCount.setLayoutParams(layoutParams);
    }

    @OnClick(R.id.item_message)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.item_message) {
            if (mCallBack != null) {
                // Reports 0 as the event id rather than the view id, with position and message.
                mCallBack.callback(0, mCurPos, mInfo);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.item_message;
    }
}
