/*
 * Shows and edits the user's profile (nickname, avatar, phone, reward and WeChat binding), with
 * the activity itself set as the data-binding view model. loadData requests the profile. Its
 * response fills the app-wide user, the bound fields and the avatar, and notifyChange then
 * refreshes the layout. Changing the avatar runs a chain: permission check, Matisse picker, the
 * system crop action writing to a timestamped file, then an upload whose returned path is kept in
 * imgUrl and sent with the nickname on save. A successful save either offers a reward dialog
 * leading to MissionActivity or finishes with result 101. WeChat binding arrives as an EventBus
 * event whose code is exchanged with the server.
 */
package com.store.morecandy.activity.personal;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.store.morecandy.R;
import com.store.morecandy.activity.main.MissionActivity;
import com.store.morecandy.base.IdConfig;
import com.store.morecandy.base.mvvm.BaseMvvmActivity;
import com.store.morecandy.bean.ImgInfo;
import com.store.morecandy.bean.PersonalInfo;
import com.store.morecandy.bean.UserInfo;
import com.store.morecandy.databinding.ActivityPersonalInfoBinding;
import com.store.morecandy.dialog.PromptBaseDialog;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.logic.LogicShare;
import com.store.morecandy.permission.PermissionListener;
import com.store.morecandy.permission.PermissionUtils;
import com.store.morecandy.utils.UMEventUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.module.upload.LogicUploader;
import lib.frame.view.dlg.DlgPhotoViewPager;
import lib.frame.view.widget.WgShapeImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息页面
 */
public class PersonalInfoActivity extends BaseMvvmActivity<ActivityPersonalInfoBinding> {
    @BindView(R.id.a_personal_info_nickname_et)
    EditText editText;
    private static final int CROP_CODE = 109;
    private static final String CROP_ACTION = "com.android.camera.action.CROP";
    /**
     * Request ids. 2 is the picker's request code; the others tag server calls that are answered
     * in onHttpCallBack.
     */
    private static final int ID_GET_INFO = 1;
    private static final int ID_CHOOSE_IMG_FILE = 2;
    private static final int ID_SAVE = 3;
    private static final int ID_BIND_WECHAT = 4;

    @BindView(R.id.a_personal_info_avatar)
    WgShapeImageView avatarImg;
    private Uri uritempFile;
    /**
     * File the crop screen writes into. photoClip sets it, and it is shown and uploaded after the
     * crop returns.
     */
    private File imgFile;
    private String imgFilePath;
    private PromptBaseDialog dialog;
    /**
     * Avatar path sent with a save. It starts as the profile's avatar and is replaced by the path
     * of each uploaded image.
     */
    private String imgUrl;
    private boolean isBindWechat;
    private UserInfo userInfo;
    private String phone;
    private String nickname;
    private String avatarUrl;
    private boolean isComplete = false;
    private String reward;
    private DlgPhotoViewPager dlgPhotoViewPager;

    public boolean isBindWechat() {
        return isBindWechat;
    }

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId = R.layout.activity_personal_info;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Makes this activity the binding's view model, so its getters supply the bound values.
        mBinding.setViewModel(this);
        dlgPhotoViewPager=new DlgPhotoViewPager(mContext);
        loadUserInfo();
    }

    private void loadUserInfo() {
        LogicRequest.getUserinfo(ID_GET_INFO, getHttpHelper());
    }

    @Override
    @OnClick({R.id.a_personal_info_avatar_view, R.id.a_personal_info_address, R.id.a_personal_info_wechat_btn,
            R.id.a_personal_info_about, R.id.a_personal_info_logout, R.id.a_personal_info_btn_save, R.id.a_personal_info_avatar})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //头像
            case R.id.a_personal_info_avatar:
                // userInfo is set only by the ID_GET_INFO response, so this tap is ignored until
                // that response has arrived. With no avatar the tap opens the picker; otherwise it
                // shows the current image full size.
                if (userInfo == null) {
                    break;
                }
                if (TextUtils.isEmpty(userInfo.getAvatar())) {
                    handlePermission();
                } else {
                    dlgPhotoViewPager.show(IdConfig.host("https://media-host.example/") + userInfo.getAvatar());
                }
                break;
            case R.id.a_personal_info_avatar_view:
                // Unlike the avatar image, this row always goes to the picker, even before the
                // profile has loaded.
                handlePermission();
                break;
            //邮寄地址
            case R.id.a_personal_info_address:
                goToActivity(MyAddressActivity.class, "", new Object[]{false, 1});
                break;
            //关于我们
            case R.id.a_personal_info_about:
                goToActivity(AboutActivity.class);
                break;
            //绑定微信
            case R.id.a_personal_info_wechat_btn:
                // The login result does not come back here; it arrives later as a BaseResp event
                // handled by onMessageEvent.
                LogicShare.getInstance().loginWx();
                break;
            //保存个人信息
            case R.id.a_personal_info_btn_save:
                // Reads the stored nickname value, which starts as the profile's nickname.
                String str = getNickname();
                //空字符提示
                if (TextUtils.isEmpty(str)) {
                    DisplayToast(R.string.a_personal_info_save_tips);
                    return;
                }
                //空格提示
                if (str.trim().length() == 0) {
                    DisplayToast(R.string.a_personal_info_save_tips_2);
                    return;
                }
                // imgUrl holds either the profile's avatar or the newest uploaded one, so saving
                // without picking a new picture keeps the current avatar.
                LogicRequest.changeInfo(ID_SAVE, imgUrl, str, getHttpHelper());
                break;
            case R.id.a_personal_info_logout:
                mApp.logout();
                // Returns result code 102 with an empty intent before closing.
                setResult(102, new Intent());
                finish();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            LogicRequest.wxlogin(ID_BIND_WECHAT, ((SendAuth.Resp) resp).code, getHttpHelper());
        }
    }

    private void handlePermission() {
        // Asks for camera and storage permissions together. The picker opens only when they are
        // granted; otherwise a toast asks the user to grant them manually.
        PermissionUtils.dealPermission(this,new PermissionListener(){

            @Override
            public void permissionGranted(String[] permission) {
                choose();
            }

            @Override
            public void permissionDenied(String[] permission) {
                DisplayToast(getResources().getString(R.string.open_permissions_manually));
            }
        },android.Manifest.permission.CAMERA,android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void choose() {
        // Opens a single-image picker that also allows taking a photo, and delivers the choice to
        // onActivityResult under ID_CHOOSE_IMG_FILE.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .theme(R.style.Matisse_Dracula)
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.dtlr.and.fileprovider"))//参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2与 AndroidManifest中authorities值相同，用于适配7.0系统 必须设置
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置屏幕方向
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())//图片加载引擎
                .forResult(ID_CHOOSE_IMG_FILE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This callback makes three independent checks: a picker result starts the crop, request
        // code 101 closes this screen, and a finished crop shows the image and starts the upload.
        if (requestCode == ID_CHOOSE_IMG_FILE) {
            if (resultCode == RESULT_OK) {
                List<Uri> result = Matisse.obtainResult(data);
                // maxSelectable is 1, so the first entry is the picked image.
                Uri uri = result.get(0);
                if (uri != null) {
                    photoClip(uri);
                }
            }
        }
        // 101 is the request code used when the reward dialog opens MissionActivity. Whatever that
        // screen returns, this one passes 101 on and finishes.
        if (requestCode == 101) {
            setResult(101, new Intent());
            finish();
        }
        if (requestCode == CROP_CODE && resultCode == RESULT_OK) {
            avatarImg.setImageURI(Uri.fromFile(imgFile));
            //图片上传服务器
            getImgUrl();
        }
    }

    /**
     * Writes a bitmap into the IdConfig.CROP_FILE directory and returns its absolute path, or null
     * when writing throws. The name gets a .jpg suffix while the bytes are PNG, for which the
     * quality value 100 has no effect.
     */
    public String saveImage(String filename, Bitmap bitmap) {
        String DIR = IdConfig.CROP_FILE;
        File path = new File(DIR);
        if (!path.exists()) {
            // mkdir creates only the last directory, so the parent must already exist.
            path.mkdir();
        }
        String fileName = filename + ".jpg";
        File file = new File(path, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void photoClip(Uri uri) {
        // 裁剪图, 创建并获取裁剪完毕的图的uri
        Intent intent = new Intent(CROP_ACTION);
        // Requests a square crop scaled to 320 by 320 pixels, written as JPEG to the file set
        // below.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);// 输出图片大小
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", true); // 返回新的图片
        intent.putExtra("scale", true);// 支持缩放
        intent.putExtra("scaleUpIfNeeded", true);// 支持缩放

        // Each crop gets a new name from the current time in milliseconds; for example, 1234 gives
        // 1234.jpg inside IdConfig.CROP_FILE.
        Uri outputUrl = Uri.parse("file:///"   + IdConfig.CROP_FILE + "/" + System.currentTimeMillis() + ".jpg");
        //创建File对象用于存储裁剪后的图片
        imgFile = new File(outputUrl.getPath());
        Uri outputUrlDown = Uri.fromFile(imgFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUrlDown);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, CROP_CODE);
    }

    /**
     * 将裁剪好的图片上传到服务器
     */
    private void getImgUrl() {
        // 用户头像
        LogicUploader.FILE_UPLOAD_URL = IdConfig.host("https://media-host.example/api-v2/upload/upload-image");
        // The upload URL is a static field of LogicUploader set just before this call, so it stays
        // in place for later uploads too. The callback parses the returned JSON into ImgInfo,
        // keeps its relative url in imgUrl for the next save, and shows the image with the host
        // prefixed. Progress and errors are ignored, so a failed upload leaves imgUrl unchanged.
        LogicUploader.getInstance().uploadFile("file", null, imgFile, null, new LogicUploader.OnFilesUploadCallBack() {
            @Override
            public void onUploadedSuccess(String data) {
                ImgInfo info = new Gson().fromJson(data, ImgInfo.class);
                imgUrl = info.getUrl();
                //通过url得到的完整图片路径
                avatarImg.setUrl(IdConfig.host("https://media-host.example/") + info.getUrl());
            }

            @Override
            public void onUploadedSize(long totalSize, long remainSize, long usedSize) {

            }

            @Override
            public void onUploadeError() {

            }
        });
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        switch (id) {
            //获取个人信息
            case ID_GET_INFO:
                // Replaces the app's user with the new profile, first copying over the token from
                // the app's current user so that it is kept.
                userInfo = HttpResult.getResults(result);
                //保存头像url
                imgUrl = userInfo.getAvatar();
                userInfo.setToken(mApp.getUserInfo().getToken());
                mApp.setUserInfo(userInfo);
                // Only the app-level copy gets the anonymous placeholder; the bound nickname set
                // below still comes from getNickname.
                if (TextUtils.isEmpty(userInfo.getNickName())) {
                    mApp.getUserInfo().setNickName(mContext.getResources().getString(R.string.anonymous_user));
                }
                mApp.updateUserInfo();
                setPhone(userInfo.getMobile());
                setNickname(userInfo.getNickname());
                // Any is_complete value other than 1 counts as incomplete, and the same holds for
                // is_wxbind below.
                if (userInfo.getIs_complete() == 1) {
                    setComplete(true);
                } else {
                    setComplete(false);
                }
                setReward(String.valueOf(userInfo.getReward()));
                // An empty avatar shows the bundled placeholder; otherwise the host is prefixed to
                // the stored relative path.
                if (TextUtils.isEmpty(userInfo.getAvatar())) {
                    avatarImg.setImageResource(R.mipmap.img_avatar);
                } else {
                    avatarImg.setUrl(IdConfig.host("https://media-host.example/") + userInfo.getAvatar());
                }

                if (userInfo.getIs_wxbind() == 1) {
                    isBindWechat = true;
                } else {
                    isBindWechat = false;
                }
                // Refreshes every bound value once the fields above are set.
                notifyChange();
                break;
            case ID_BIND_WECHAT:
                DisplayToast(getString(R.string.bind_success));
                // Sets the flag locally and on the app's user instead of reloading the profile.
                isBindWechat = true;
                mApp.getUserInfo().setIs_wxbind(1);
                mApp.updateUserInfo();
                notifyChange();
                break;
            //保存个人信息
            case ID_SAVE:
                DisplayToast(getResources().getString(R.string.a_personal_info_save_success));
                editText.clearFocus();
                PersonalInfo results = HttpResult.getResults(result);
                // count decides the outcome: a nonzero count shows the reward dialog, and zero
                // finishes with result 101 at once.
                if (results.getCount() != 0) {
                    dialog = new PromptBaseDialog(this);
                    dialog.setLayoutSize(getResources().getDimensionPixelOffset(R.dimen.new_560px), getResources().getDimensionPixelOffset(R.dimen.new_676px));
                    dialog.setButtonSize(getResources().getDimensionPixelOffset(R.dimen.new_408px), getResources().getDimensionPixelOffset(R.dimen.new_100px));
                    dialog.setButtonText(getResources().getString(R.string.dialog_prompt_to_receive));
                    dialog.setOnButtonClickListener(() -> {
                        goToActivity(MissionActivity.class, "", new Object[]{}, 101);
                        // Adds count to the locally stored gold without asking the server; for
                        // example, 50 gold and a count of 20 give 70.
                        mApp.getUserInfo().setGold(mApp.getUserInfo().getGold() + results.getCount());
                        mApp.updateUserInfo();
                        dialog.dismiss();
                    });
                    dialog.show();
                } else {
                    setResult(101, new Intent());
                    finish();
                }
                break;
        }
    }


    /**
     * These plain accessors are read through the binding view model. The setters do not notify, so
     * onHttpCallBack calls notifyChange after using them.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }


    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the event key each time the screen resumes.
        UMEventUtil.report(mContext, "mine002");
    }
}
