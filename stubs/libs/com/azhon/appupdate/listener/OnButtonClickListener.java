// Stand-in for AppUpdate 3.x (not served by any registry here): callback for the update dialog's buttons.
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {

    void onButtonClick(int id);
}
