/*
 * Lets the user write text and attach up to eight pictures for a LotteryInfo received through
 * handleObject, then submits them as a sheet. The picture grid is backed by mList, whose last
 * entry is an empty slot that opens the Matisse picker. Picked paths are stored in fileList and
 * fill that slot. On commit, the pictures are uploaded first and the returned URLs are joined with
 * commas before submitSheet is called. Without pictures, submitSheet is called directly. The
 * submit response shows a toast, sets result code 2 and closes the activity.
 */
package com.store.morecandy.activity.order;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmActivity;
import com.store.morecandy.bean.ImageInfo;
import com.store.morecandy.bean.LotteryInfo;
import com.store.morecandy.bean.MultipleImgInfo;
import com.store.morecandy.databinding.AEditSheetBinding;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.view.item.ItemImage;
import com.store.morecandy.base.IdConfig;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.module.upload.LogicUploader;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

/**
 * 描述:晒单
 */
public class EditSheetActivity extends BaseMvvmActivity<AEditSheetBinding> {

    //图片
    @BindView(R.id.a_edit_sheet_list)
    WgList<ImageInfo> vList;


    //数据
    private WgAdapter<ImageInfo> mAdapter;
    /**
     * One entry per grid cell, including a trailing empty ImageInfo that acts as the add slot
     * while fewer than MAX_SIZE cells are filled.
     */
    private List<ImageInfo> mList = new ArrayList<>();
    /**
     * Picked files in pick order; its size, not mList's, decides whether more pictures may be
     * chosen.
     */
    private List<File> fileList = new ArrayList<>();
    private StringBuilder images;

    //ID
    private final static int ID_CHOOSE_IMG_FILE = 2;
    /**
     * Request code passed to submitSheet and matched again in onHttpCallBack.
     */
    private final static int ID_SUBMIT_SHEET = 3;
    private final static int MAX_SIZE = 8;

    //数据
    private LotteryInfo lotteryInfo;
    private String content;

    @Override
    public void handleObject(String key, Object... objects) {
        super.handleObject(key, objects);
        // Only the first extra object is used; notifyChange refreshes bound fields that read
        // getLotteryInfo.
        lotteryInfo = (LotteryInfo) objects[0];
        notifyChange();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected void initView() {
        super.initView();

        //图片
        vList.initList(3);
        vList.setLineSpace(getResources().getDimensionPixelOffset(
                R.dimen.new_30px), false);
        mAdapter = new WgAdapter<ImageInfo>(mContext) {
            @Override
            protected ItemBase<ImageInfo> createItem(Context mContext) {
                return new ItemImage(mContext).setCallBack(new ItemBase.ItemCallback() {
                    @Override
                    public void callback(int type, int position, Object... resultData) {
                        // Any tap callback opens the picker only on the last cell and only while
                        // fewer than eight files are held. With eight files the last cell holds a
                        // picture, so taps do nothing.
                        if (fileList.size() < MAX_SIZE) {
                            if (position == mList.size() - 1)
                                choose();
                        }
                    }
                });
            }
        };
        vList.setAdapter(mAdapter);
        // Seeds the single empty add slot, so the grid starts with one tappable cell.
        mList.add(new ImageInfo());
        vList.setRefreshEnable(false);
        vList.handleData(mList);
    }

    public LotteryInfo getLotteryInfo() {
        return lotteryInfo;
    }

    private void choose() {
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .theme(R.style.Matisse_Dracula)
                .countable(true)
                .maxSelectable(MAX_SIZE - mList.size() + 1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.dtlr.and.fileprovider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(ID_CHOOSE_IMG_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ID_CHOOSE_IMG_FILE && resultCode == RESULT_OK) {
            // Null or empty paths are skipped, so they neither add a file nor consume a slot.
            for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                String path = Matisse.obtainPathResult(data).get(i);
                if (path != null && !path.isEmpty()) {
                    fileList.add(new File(path));
                    // Each path fills the current empty last cell. A new empty cell is appended
                    // only while the list stays within eight: after the seventh picture the list
                    // is 8 long, and the eighth picture fills it with no new slot.
                    mList.get(mList.size() - 1).setImageUrl(path);
                    if (mList.size() + 1 <= MAX_SIZE)
                        mList.add(new ImageInfo());
                }
            }
            mAdapter.notifyDataSetChanged();
            ViewGroup.LayoutParams layoutParams = vList.getLayoutParams();
            // Heights step at 3 and 6 cells. Lists of up to 3 cells keep the layout's own height.
            if (mList.size() > 3 && mList.size() <= 6) {
                layoutParams.height = getResources().getDimensionPixelOffset(
                        R.dimen.new_390px);
            } else if (mList.size() > 6) {
                layoutParams.height = getResources().getDimensionPixelOffset(
                        R.dimen.new_600px);
            }
            vList.setLayoutParams(layoutParams);
        }
    }

    //多图片
    private void getImgUrl() {
        // Sets the static upload URL before each upload, since uploadFile reads the shared
        // LogicUploader field.
        LogicUploader.FILE_UPLOAD_URL = IdConfig.host("https://shop.example/api-v2/upload/upload-manyimage");
        LogicUploader.getInstance().uploadFile("file[]", null, fileList, null, new LogicUploader.OnFilesUploadCallBack() {
            @Override
            public void onUploadedSuccess(String result) {
                Gson gson = new Gson();
                // Joins the returned URLs with commas and no trailing comma, e.g. ["a","b"]
                // becomes "a,b", then submits that string with the text and lottery id.
                MultipleImgInfo multipleImgInfo = gson.fromJson(result, MultipleImgInfo.class);
                images = new StringBuilder();
                for (int i = 0; i < multipleImgInfo.getUrl().size(); i++) {
                    images.append(multipleImgInfo.getUrl().get(i));
                    if (i != multipleImgInfo.getUrl().size() - 1) {
                        images.append(",");
                    }
                }
                LogicRequest.submitSheet(ID_SUBMIT_SHEET, getContent(), lotteryInfo.getId(), images.toString(), getHttpHelper());
            }

            @Override
            public void onUploadedSize(long fbyte, long count, long size) {

            }

            @Override
            public void onUploadeError() {
            }
        });
    }

    @Override
    protected void setRootView() {
        super.setRootView();

        // Chooses the layout for this screen and gives it a white status bar.
        rootViewId = R.layout.a_edit_sheet;

        //颜色
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    @OnClick({R.id.a_edit_sheet_btn_commit})
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.a_edit_sheet_btn_commit) {
            // Empty text stops submission with a toast before any upload starts.
            if (TextUtils.isEmpty(getContent())) {
                DisplayToast(getResources().getString(R.string.enter_before_submit));
                return;
            }
            //多图片
            if (fileList.size() > 0)
                getImgUrl();
            else
                LogicRequest.submitSheet(ID_SUBMIT_SHEET, getContent(), lotteryInfo.getId(), "", getHttpHelper());
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Binds this activity as the layout's view model, so its getters and setters back the
        // bound fields.
        mBinding.setViewModel(this);
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        // Any callback carrying the submit id is treated as success: toast, result code 2, finish.
        if (id == ID_SUBMIT_SHEET) {
            DisplayToast(getResources().getString(R.string.sheet_success));
            setResult(2, new Intent());
            finish();
        }
    }
}
