/*
 * Keeps a process-wide list of IDialog instances used as a stack, the last element being the one
 * on screen. push hides the current top before adding and showing the new one, pop dismisses the
 * top and re-displays the one below, and onStart re-hides everything under the top; each of these
 * returns early when the activity is destroyed (checked from API 17) and prints rather than throws
 * any exception.
 */
package com.galtetec.lrloginsdk.dialog;

import android.app.Activity;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class DialogStack {

    private final List<IDialog> dialogStack = new ArrayList<IDialog>();

    /**
     * Created on the first getInstance() call, then shared by all callers.
     */
    private static volatile DialogStack _instance;

    public static DialogStack getInstance() {
        if (null == DialogStack._instance) {
            DialogStack._instance = new DialogStack();
        }
        return DialogStack._instance;
    }

    // 销毁所有的IDialog
    public void clear() {
        // Dismisses from the top down until the stack is empty, including the hidden dialogs below
        // the top.
        while (dialogStack.size() > 0) {
            IDialog dialog = dialogStack.remove(dialogStack.size() - 1);
            dialog.dismiss();
        }
    }

    /**
     * True only when the dialog is the current top and the activity is not destroyed; a dialog
     * deeper in the stack gives false.
     */
    public boolean isShow(IDialog dialog, Activity activity) {
        if (dialog == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return false;
        }
        int size = dialogStack.size();
        if (size < 1) {
            return false;
        } else if (dialogStack.get(size - 1) == dialog) {
            return true;
        } else {
            return false;
        }
    }

    public void onStart(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return;
            }
            int size = dialogStack.size();
            // With zero or one entry there is nothing below the top to hide.
            if (size <= 1) {
                return;
            }

            // hide previous IDialog
            for (int i = 0; i < size - 1; i++) {
                IDialog dialog = dialogStack.get(i);
                dialog.hide();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 移除当前栈中的dialog，并销毁对话框
     *
     * @return 如果栈中有dialog，并成功移除和销毁，则返回该dialog
     */
    public IDialog pop(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return null;
            }
            int size = dialogStack.size();
            if (size < 1) {
                return null;
            }

            // Removal comes before dismiss, so the dialog is off the stack even if dismiss throws
            // and null is returned.
            IDialog dialog = dialogStack.remove(size - 1);
            dialog.dismiss();

            size = dialogStack.size();
            if (size > 0) {
                // E.g. with [A, B] on the stack, pop dismisses B and calls display() on A.
                dialogStack.get(size - 1).display();
            }
            return dialog;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * 将当前对话框禁用，并将新的对话框压入栈，并显示新的对话框，
     */
    public void push(IDialog dialog, Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return;
            }
            if (dialog == null) {
                return;
            }

            int size = dialogStack.size();
            if (size > 0) {
                IDialog prevDialog = dialogStack.get(size - 1);
                // Pushing the current top again is ignored; only the top is compared, so a dialog
                // lower down is added a second time.
                if (prevDialog == dialog) {
                    return;
                } else {
                    prevDialog.hide();
                }
            }

            dialogStack.add(dialog);
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
