package com.galtetec.lrloginsdk.dialog;

/**
 * Operations DialogStack uses to stack dialogs.
 */
public interface IDialog {

    // 显示
    void show();

    // 隐藏
    void hide();

    // 再次显示
    void display();

    // 消除
    void dismiss();

}
