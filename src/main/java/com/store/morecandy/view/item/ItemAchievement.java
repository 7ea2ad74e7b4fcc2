/*
 * Shows one achievement task as a list row: the row's icon comes from the task type, and its title
 * and subtitle come from the bound task. A "count/complete" progress text is partly tinted by
 * whether the count has reached the target. setInfo sets the icon, the title and the subtitle,
 * builds the progress span on the bound TextView, then hands itself to the data binding as the
 * view model so the layout can read the getters. setInfo must run before the binding reads any
 * value.
 */
package com.store.morecandy.view.item;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmItem;
import com.store.morecandy.bean.AchievementInfo;
import com.store.morecandy.databinding.ItemAchievementBinding;

import lib.frame.module.ui.BindView;

public class ItemAchievement extends BaseMvvmItem<ItemAchievementBinding, AchievementInfo.TaskBean> {

    /**
     * Title, subtitle and progress text exposed to the data-binding layout through their getters;
     * title and content are refreshed on every setInfo call.
     */
    private String title;

    private String content;

    private String progress;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    /**
     * Progress TextView filled directly with a styled span rather than through the binding, since
     * the span carries color.
     */
    @BindView(R.id.item_achievement_progress)
    TextView textView;

    @BindView(R.id.item_achievement_icon)
    ImageView achievementIcon;

    public ItemAchievement(Context context) {
        super(context);
    }

    public ItemAchievement(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemAchievement(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_achievement;
    }

    @Override
    public void setInfo(AchievementInfo.TaskBean taskBean) {
        // The icon is chosen from mInfo, the item the base class holds, not from the taskBean
        // argument, so mInfo must already hold this task when setInfo runs.
        setAchievementIcon();
        setTitle(taskBean.getTitle());
        setContent(taskBean.getSubtitle());
        // Builds the progress text as count, a slash, then the target, e.g. count 3 and complete
        // 10 give "3/10".
        String str = taskBean.getCount() + "/" + taskBean.getComplete();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // The span starts at 0 and its length is the character count of the part after the slash.
        // For "3/10" that part is "10", so characters 0 to 2, which are "3/", get color_343434
        // when the count has reached the target and color_babfcc otherwise.
        spannableStringBuilder.setSpan(
                (taskBean.getCount() >= taskBean.getComplete() ?
                        new ForegroundColorSpan(getResources().getColor(R.color.color_343434)) :
                        new ForegroundColorSpan(getResources().getColor(R.color.color_babfcc))),
                0, str.split("/")[1].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
        // Setting the view model and executing pending bindings at once makes the getters be read
        // now, so a recycled row does not show the previous task's values.
        mBinding.setViewModel(this);
        mBinding.executePendingBindings();
    }

    /**
     * Maps task types 1 to 12 to icon resources. The case numbers and the resource numbers are
     * offset (case 1 uses type11, case 2 uses type1), so keep the pairs as they are when editing.
     * Any other type leaves the current image unchanged.
     */
    private void setAchievementIcon() {
        switch (mInfo.getType()) {
            case 1:
                achievementIcon.setImageResource(R.mipmap.type11);
                break;
            case 2:
                achievementIcon.setImageResource(R.mipmap.type1);
                break;
            case 3:
                achievementIcon.setImageResource(R.mipmap.type2);
                break;
            case 4:
                achievementIcon.setImageResource(R.mipmap.type3);
                break;
            case 5:
                achievementIcon.setImageResource(R.mipmap.type4);
                break;
            case 6:
                achievementIcon.setImageResource(R.mipmap.type5);
                break;
            case 7:
                achievementIcon.setImageResource(R.mipmap.type6);
                break;
            case 8:
                achievementIcon.setImageResource(R.mipmap.type7);
                break;
            case 9:
                achievementIcon.setImageResource(R.mipmap.type8);
                break;
            case 10:
                achievementIcon.setImageResource(R.mipmap.type9);
                break;
            case 11:
                achievementIcon.setImageResource(R.mipmap.type10);
                break;
            case 12:
                achievementIcon.setImageResource(R.mipmap.type12);
                break;
        }
    }
}
