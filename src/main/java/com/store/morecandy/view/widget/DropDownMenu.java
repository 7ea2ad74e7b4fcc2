/*
 * Builds a tab row with a 1dp divider beneath it, then a container that stacks the caller's
 * content view, a tinted mask and a popup host sized to a share of the screen height.
 * setDropDownMenu must run once after construction; it creates one tab per DropDownInfo and pairs
 * tab i with popup view i by index. A click on a tab that shows a menu goes through switchMenu,
 * which reveals the host, the mask and the matching popup and hides the other popups. Tabs of type
 * 1 or 2 instead toggle their color and report through the result or follow listener.
 * current_tab_position is the shared state: -1 means closed, otherwise it indexes both the tab row
 * and the popup host, and closeMenu, judgeChangeTabColor, setTabText and setOtherTabText all read
 * it to restyle tabs.
 */
package com.store.morecandy.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.store.morecandy.R;
import com.store.morecandy.bean.DropDownInfo;
import com.store.morecandy.utils.DeviceUtils;

import java.util.List;

/**
 *下拉菜单
 */
public class DropDownMenu extends LinearLayout {

    //顶部菜单布局
    private LinearLayout tabMenuView;
    //底部容器，包含popupMenuViews，maskView
    private FrameLayout containerView;
    //弹出菜单父布局
    private FrameLayout popupMenuViews;
    //遮罩半透明View，点击可关闭DropDownMenu
    private View maskView;
    //tabMenuView里面选中的tab位置，-1表示未选中
    private int current_tab_position = -1;

    //分割线颜色
    private int dividerColor = 0xffcccccc;
    //tab选中颜色
    private int textSelectedColor = 0xff890c85;
    //tab未选中颜色
    private int textUnselectedColor = 0xff111111;
    //遮罩颜色
    private int maskColor = 0x88888888;
    //tab字体大小
    private int menuTextSize = 14;
    //tab选中图标
    private int menuSelectedIcon;
    //tab未选中图标
    private int menuUnselectedIcon;
    //popupMenuViews高度占屏幕高度的百分比，取值0~1
    private float menuHeightPercent = 0.5f;
    //tab字体粗体设置
    private boolean menuTextBold;

    /**
     * Toggle states for the type 1 and type 2 tabs that open no menu; each click flips the flag
     * and reports the new value to the matching listener.
     */
    private boolean isChosen = false;
    private boolean isFollow = false;
    /**
     * Read only when tab 2 closes: while false, judgeChangeTabColor gives that tab back its
     * unselected look.
     */
    public boolean isTypeChosen = false;
    /**
     * Each listener must be set before its event can happen: a type 1 click calls listener, a type
     * 2 click calls followListener, and a mask tap while tab 2 is open calls
     * onMaskViewClickListener.
     */
    private onResultListener listener;
    private onFollowListener followListener;
    private onMaskViewClickListener onMaskViewClickListener;

    private int recommend = 1;
    /**
     * Starts at -1; setOtherTabText and judgeChangeTabColor branch on whether it is still -1 to
     * decide which neighbouring tab to reset.
     */
    private int status = -1;
    public DropDownMenu(Context context) {
        // Delegates to the two-argument constructor, so the tab row, divider and container are
        // built the same way as when inflated.
        this(context, null);
    }

    /**
     * Reads styling from XML, then adds three children in fixed order: the tab row at 0, the
     * divider at 1 and the container at 2, which setDropDownMenu fills later.
     */
    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //为DropDownMenu添加自定义属性
        setOrientation(VERTICAL);
        // Attributes are read by raw index into the DropDownMenu styleable array, so each index
        // must match that array's order; a missing attribute falls back to the field's current
        // default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        //tab下分割线颜色
        int underlineColor = a.getColor(10, 0xffcccccc);
        dividerColor = a.getColor(0, dividerColor);
        textSelectedColor = a.getColor(8, textSelectedColor);
        textUnselectedColor = a.getColor(9, textUnselectedColor);
        int tabBackgroundColor = a.getColor(2, 0xffffffff);
        maskColor = a.getColor(1, maskColor);
        // The value comes back in pixels and addTab applies it with COMPLEX_UNIT_PX, so the
        // default of 14 means 14 px, not 14 sp.
        menuTextSize = a.getDimensionPixelSize(6, menuTextSize);
        menuSelectedIcon = a.getResourceId(5, menuSelectedIcon);
        menuUnselectedIcon = a.getResourceId(7, menuUnselectedIcon);
        menuHeightPercent = a.getFloat(3, menuHeightPercent);
        menuTextBold = a.getBoolean(4, menuTextBold);
        a.recycle();

        //初始化tabMenuView并添加到DropDownMenu
        tabMenuView = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(tabBackgroundColor);
        tabMenuView.setLayoutParams(params);
        addView(tabMenuView, 0);

        //为tabMenuView添加下分割线
        View view = new View(getContext());
        // dpTpPx(1f) makes the divider one density-independent pixel tall, e.g. 3 px at density
        // 3.0.
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpTpPx(1f)));
        view.setBackgroundColor(underlineColor);
        addView(view, 1);

        //初始化containerView并将其添加到DropDownMenu
        containerView = new FrameLayout(context);
        containerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(containerView, 2);
    }

    /**
     * Passes defStyleAttr 0, so only the XML attributes and the field defaults apply.
     */
    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化DropDownMenu
     */
    public void setDropDownMenu(final List<DropDownInfo> tabTexts, List<View> popupViews, View contentView) {
        // Tab i and popup view i are paired by index, so both lists must have the same size; a
        // mismatch throws before any view is added.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        // Tabs are appended in list order, which fixes the positions that setOtherTabText and
        // judgeChangeTabColor address as 0, 1 and 2.
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
        }
        // Content goes at index 0 of the FrameLayout so the mask and popup host added after it
        // draw on top.
        containerView.addView(contentView, 0);

        //初始化maskView并将其添加到containerView
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        // While tab 2 is open a mask tap is first reported to onMaskViewClickListener; the menu
        // then closes only when the open tab shows a menu, and with no tab open the tap does
        // nothing.
        maskView.setOnClickListener(v -> {
            if (current_tab_position==2){
                onMaskViewClickListener.onClick();
            }
            if (current_tab_position != -1 && tabTexts.get(current_tab_position).isShowMenu())
                closeMenu();
        });
        containerView.addView(maskView, 1);
        maskView.setVisibility(GONE);

        //初始化popupMenuViews并将其添加到containerView
        if (containerView.getChildAt(2) != null) {
            containerView.removeViewAt(2);
        }
        popupMenuViews = new FrameLayout(getContext());
        // Height is the screen height times menuHeightPercent, e.g. 1920 px × 0.5 = 960 px, fixed
        // at this call.
        popupMenuViews.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (DeviceUtils.getScreenSize(getContext()).y * menuHeightPercent)));
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, 2);

        for (int i = 0; i < popupViews.size(); i++) {
            // Each popup is forced to full width and wrap-content height; its index i in the host
            // is the one switchMenu shows for tab i.
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popupMenuViews.addView(popupViews.get(i), i);
        }
    }

    /**
     * 添加tab
     */
    private void addTab(final List<DropDownInfo> tabTexts, final int i) {
        //tab名称
        final int type = tabTexts.get(i).getType();
        // type is captured once by the click listener below, while isShowMenu is read again on
        // every click.
        final TextView textView = new TextView(getContext());
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.new_11px));
        // A tab whose title equals the recommend string starts in the selected color, every other
        // tab in the unselected color.
        if (tabTexts.get(i).getTitle().equals(getResources().getString(R.string.act_tab_title_recommend))) {
            textView.setTextColor(textSelectedColor);
        } else {
            textView.setTextColor(textUnselectedColor);
        }
        textView.getPaint().setFakeBoldText(menuTextBold);
        // Only tabs that show a menu get an end icon, selected for the recommend tab and
        // unselected for the rest.
        if (tabTexts.get(i).isShowMenu()){
            if (tabTexts.get(i).getTitle().equals(getResources().getString(R.string.act_tab_title_recommend))){
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuSelectedIcon), null);
            }else {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
            }
        }
        textView.setText(tabTexts.get(i).getTitle());
        textView.setPadding(0,getResources().getDimensionPixelOffset(R.dimen.new_29px),0,getResources().getDimensionPixelOffset(R.dimen.new_30px));
        final LinearLayout linearLayout = new LinearLayout(getContext());
        // Widths are zero and space splits by weight: with two menu tabs and one other tab, the
        // widths are 1/3.5, 1/3.5 and 1.5/3.5 of the row.
        if (tabTexts.get(i).isShowMenu()){
            linearLayout.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        }else{
            linearLayout.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.5f));
        }
        linearLayout.setGravity(Gravity.CENTER);
        // The wrapper, not the text view, is the child of tabMenuView, so switchMenu finds the
        // clicked tab by comparing this wrapper with tabMenuView's children.
        linearLayout.addView(textView);
        //为tab添加点击事件
        textView.setOnClickListener(v -> {
            // Any other open popup is closed first, so a toggle tab click never leaves a menu
            // showing; a click on the open tab itself is left to switchMenu, which closes it.
            if (isShowing() && current_tab_position != i) {
                closeMenu();
            }
            // Menu tabs go to switchMenu; type 1 and type 2 tabs flip isChosen or isFollow,
            // recolor the text and report the new state, and a non-menu tab of any other type only
            // closes an open menu.
            if (tabTexts.get(i).isShowMenu()) {
                switchMenu(linearLayout, tabTexts);
            }else if (type == 1&&!isChosen){
                textView.setTextColor(textSelectedColor);//改变tab文字样式
                listener.onResult(true);
                isChosen = true;
            }else if(type ==1&&isChosen){
                textView.setTextColor(textUnselectedColor);
                listener.onResult(false);
                isChosen = false;
            }else if(type == 2&&!isFollow){
                textView.setTextColor(textSelectedColor);
                followListener.onFollow(true);
                isFollow = true;
            }else if(type ==2&&isFollow){
                textView.setTextColor(textUnselectedColor);
                followListener.onFollow(false);
                isFollow = false;
            }
        });
        tabMenuView.addView(linearLayout);
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    /**
     * Only stores the value; no tab is restyled until setOtherTabText or closeMenu reads it.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Receives the new state of the type 2 toggle after each click.
     */
    public interface onFollowListener{
        void onFollow(boolean isChosen);
    }

    /**
     * Receives the new state of the type 1 toggle after each click.
     */
    public interface onResultListener {
        void onResult(boolean isChosen);
    }

    /**
     * Called when the mask is tapped while tab 2 is open, before the menu closes.
     */
    public interface onMaskViewClickListener{
        void onClick();
    }

    public void setOnFollowListener(onFollowListener listener){
        followListener = listener;
    }
    public void setOnResultListener(onResultListener listener) {
        this.listener = listener;
    }

    public void setOnMaskViewClickListener(onMaskViewClickListener listener){
        this.onMaskViewClickListener = listener;
    }

    /**
     * Renames the open tab; it does nothing once closeMenu has reset the position to -1, so it
     * must be called before closing.
     */
    public void setTabText(String text) {
        if (current_tab_position != -1)
            ((TextView) ((LinearLayout) tabMenuView.getChildAt(current_tab_position)).getChildAt(0)).setText(text);
    }

    /**
     * Resets neighbouring tabs to their default titles with unselected color and icon, chosen by
     * which tab is open; it expects tabs at positions 0, 1 and 2 and does nothing when no tab is
     * open.
     */
    public void setOtherTabText(String text) {
        LogUtils.i("---OkHttpClient筛选条件为---"+current_tab_position);
        // For example, with tab 1 open, status 3 and an empty text, tabs 0 and 2 both return to
        // their defaults; with status -1 and text "a" nothing changes.
        if (current_tab_position == 0) {
            if (status == -1) {
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(1)).getChildAt(0)).setText(getContext().getString(R.string.act_tab_title_status));
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(1)).getChildAt(0)).setTextColor(textUnselectedColor);
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(1)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
            }
            if (TextUtils.isEmpty(text)) {
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(2)).getChildAt(0)).setText(getContext().getString(R.string.act_tab_title_type));
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(2)).getChildAt(0)).setTextColor(textUnselectedColor);
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(2)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
            }
        } else if (current_tab_position == 1) {
            if (status != -1) {
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(0)).getChildAt(0)).setText(getContext().getString(R.string.act_tab_title_recommend));
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(0)).getChildAt(0)).setTextColor(textUnselectedColor);
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(0)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
            }
            if (TextUtils.isEmpty(text)) {
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(2)).getChildAt(0)).setText(getContext().getString(R.string.act_tab_title_type));
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(2)).getChildAt(0)).setTextColor(textUnselectedColor);
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(2)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
            }
        } else if (current_tab_position == 2) {
            if (status != -1) {
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(0)).getChildAt(0)).setText(getContext().getString(R.string.act_tab_title_recommend));
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(0)).getChildAt(0)).setTextColor(textUnselectedColor);
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(0)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
            }
            if (status == -1) {
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(1)).getChildAt(0)).setText(getContext().getString(R.string.act_tab_title_status));
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(1)).getChildAt(0)).setTextColor(textUnselectedColor);
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(1)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
            }
        }
    }

    /**
     * Both the wrapper and the text view are toggled because the click listener sits on the text
     * view.
     */
    public void setTabClickable(boolean clickable) {
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            tabMenuView.getChildAt(i).setClickable(clickable);
            ((LinearLayout) tabMenuView.getChildAt(i)).getChildAt(0).setClickable(clickable);
        }
    }

    public void setTypeChosen(boolean typeChosen) {
        isTypeChosen = typeChosen;
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // judgeChangeTabColor runs first because it and resetTabStatus read current_tab_position,
        // which is cleared last; closing with no open tab does nothing.
        if (current_tab_position != -1) {
            judgeChangeTabColor();
            // Only the host and mask are hidden; the open popup child stays visible inside the
            // host until switchMenu hides it for another tab.
            popupMenuViews.setVisibility(View.GONE);
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            current_tab_position = -1;
        }
    }

    //关闭菜单时根据当前tab和筛选状态恢复tab样式
    private void judgeChangeTabColor() {
        // Tab 0 keeps its look on close. Tab 1 loses its selected look only while its text is
        // still the default status title, so a renamed tab stays highlighted. Tab 2 loses it
        // unless setTypeChosen(true) was called, and then, if status is -1, tab 0 is restored to
        // the recommend title with the selected color and icon.
        if (current_tab_position != 0) {
            if (current_tab_position == 1) {
                String text = ((TextView) ((LinearLayout) tabMenuView.getChildAt(current_tab_position)).getChildAt(0)).getText().toString();
                if (text.equals(getResources().getString(R.string.act_tab_title_status))) {
                    resetTabStatus();
                }
            } else if (current_tab_position == 2) {
                if (!isTypeChosen) {
                    resetTabStatus();
                    if (status == -1) {
                        ((TextView) ((LinearLayout) tabMenuView.getChildAt(0)).getChildAt(0)).setText(getContext().getString(R.string.act_tab_title_recommend));
                        ((TextView) ((LinearLayout) tabMenuView.getChildAt(0)).getChildAt(0)).setTextColor(textSelectedColor);
                        ((TextView) ((LinearLayout) tabMenuView.getChildAt(0)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuSelectedIcon), null);
                    }
                }
            }
        }
    }

    /**
     * Restyles the open tab as unselected; it reads current_tab_position, so it must run before
     * closeMenu clears it.
     */
    private void resetTabStatus() {
        ((TextView) ((LinearLayout) tabMenuView.getChildAt(current_tab_position)).getChildAt(0)).setTextColor(textUnselectedColor);
        ((TextView) ((LinearLayout) tabMenuView.getChildAt(current_tab_position)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null
                , getResources().getDrawable(menuUnselectedIcon), null);
    }

    /**
     * Also used by tab clicks to close another tab's menu before opening their own.
     */
    public boolean isShowing() {
        return current_tab_position != -1;
    }

    /**
     * Walks every tab: the clicked wrapper toggles its own popup and every other popup child is
     * hidden, so after the loop at most one popup child is visible.
     */
    private void switchMenu(View target, List<DropDownInfo> tabTexts) {
        System.out.println(current_tab_position);
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            if (target == tabMenuView.getChildAt(i)) {
                // A second click on the open tab closes it, since the click listener skips its own
                // early close when the positions match.
                if (current_tab_position == i) {
                        closeMenu();
                } else {
                    if (tabTexts.get(i).isShowMenu()) {
                        // The show animations play only when the host is hidden, which is the case
                        // after a tab click because the listener closes any other open tab first.
                        if (popupMenuViews.getVisibility() == GONE) {

                            popupMenuViews.setVisibility(View.VISIBLE);
                            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));

                            maskView.setVisibility(View.VISIBLE);
                            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                        }
                        popupMenuViews.getChildAt(i).setVisibility(View.VISIBLE);
                    }else {
                        closeMenu();
                    }
                    current_tab_position = i;
                    // The newly open tab is styled selected; judgeChangeTabColor decides on close
                    // whether it reverts.
                    if (tabTexts.get(i).isShowMenu()){
                        ((TextView) ((LinearLayout) tabMenuView.getChildAt(i)).getChildAt(0)).setTextColor(textSelectedColor);
                        ((TextView) ((LinearLayout) tabMenuView.getChildAt(i)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuSelectedIcon), null);
                    }
                }
            } else {
                // Relies on the host holding one child per tab, which the size check in
                // setDropDownMenu ensures.
                popupMenuViews.getChildAt(i).setVisibility(GONE);
            }
        }
    }


    /**
     * Converts dp to pixels and rounds to nearest by adding 0.5 before truncating, e.g. 1 dp at
     * density 2.75 gives 3.25, so 3 px.
     */
    public int dpTpPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }
}
