/*
 * Hosts the verification form inside a dialog with a fixed title, a hidden close icon and a
 * blocked back key, so the user leaves only through the form's own buttons. The listener given
 * through setVerifyNameListener is handed to the embedded VerifiNameFragment when the view is
 * built.
 */
package com.galtetec.lrsmallsdk.verifyname;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtetec.lrsmallsdk.BR;
import com.galtetec.lrsmallsdk.base.BaseDialogFragment;
import com.galtetec.lrsmallsdk.utils.UIManager;

public class VerifyNameDialogFragment extends BaseDialogFragment {

    private ImageView ivClose;
    private TextView tvTitle;

    private VerifyNameListener verifyNameListener;

    private VerifiNameFragment verifiNameFragment;

    public static VerifyNameDialogFragment newInstance() {
        
        Bundle args = new Bundle();
        
        VerifyNameDialogFragment fragment = new VerifyNameDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return UIManager.getLayout(getActivity(),BR.layout.dialog_fragment_verifiname);
    }

    @Override
    protected void init() {
        super.init();
        initView();
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        // Consuming the back key-down keeps the back button from dismissing the dialog.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {
        ivClose = (ImageView) contentView.findViewById(UIManager.getID(getActivity(),BR.id.iv_close));
        tvTitle = (TextView) contentView.findViewById(UIManager.getID(getActivity(),BR.id.tv_title));
        tvTitle.setText("实名认证");
        ivClose.setVisibility(View.GONE);
        verifiNameFragment = VerifiNameFragment.newInstance();
        // Set before the child view exists, so VerifiNameFragment applies it in its own initView.
        verifiNameFragment.setCancelText("退出游戏");
        // The listener is copied at this moment, so setVerifyNameListener must be called before
        // the dialog is shown, as VnController does.
        verifiNameFragment.setVerifyNameListener(verifyNameListener);
        // The form goes into fl_content under the tag verify_name; replace removes any earlier
        // child in that container.
        getChildFragmentManager().beginTransaction().replace(UIManager.getID(getActivity(),BR.id.fl_content),verifiNameFragment,"verify_name").addToBackStack(null).commit();
    }

    public void setVerifyNameListener(VerifyNameListener verifyNameListener) {
        this.verifyNameListener = verifyNameListener;
    }
}
