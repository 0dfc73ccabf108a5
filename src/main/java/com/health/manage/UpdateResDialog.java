/*
 * Runs a resource package update inside one dialog that the user cannot cancel, switching between
 * loading, resource-info, button, status and success panels in a single layout. The host passes an
 * UpdateResVersion listener to the constructor and later calls setVersion with a VersionModel. The
 * update button, or setVersion after a retry, calls goToUpdate, which hands the shared callBack to
 * the WebUtil singleton. callBack turns each WebStepEnum step into status text and progress, shows
 * retry on failure, and posts an event on success. The show and set methods use views bound in
 * onCreate, so they only work once the dialog has been created.
 */
package com.health.manage;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.health.base.model.WebStepEnum;
import com.health.event.DigChangeEvent;
import com.utils.MethodUtils;
import com.utils.WebUtil;
import com.utils.WebUtilCallBack;

import org.greenrobot.eventbus.EventBus;

public class UpdateResDialog extends Dialog {

    /**
     * Applies the MyDialog style and keeps the context for WebUtil.singleton calls; the listener
     * receives the error, success and reloadGet calls made from the click handlers.
     */
    UpdateResDialog(Context context, UpdateResVersion updateResVersion){
        super(context, R.style.MyDialog);
        this.context = context;
        this.updateVersion = updateResVersion;
    }

    /**
     * Shows only the loading panel with its spinner and hides the reload control; the reload click
     * calls this before asking the host to fetch again.
     */
    public void showLoading(){
        this.findViewById(R.id.layout_loading).setVisibility(View.VISIBLE);
        this.findViewById(R.id.layout_res).setVisibility(View.GONE);
        this.findViewById(R.id.layout_btn).setVisibility(View.GONE);
        this.findViewById(R.id.layout_status).setVisibility(View.GONE);
        this.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        this.findViewById(R.id.reload).setVisibility(View.GONE);
        this.reloadstr.setText(MethodUtils.getString(R.string.string_loading));
    }

    /**
     * Keeps the loading panel but swaps the spinner for the reload control and a download-retry
     * message; it differs from showNotNetError only in the text shown.
     */
    public void showDownError(){
        this.findViewById(R.id.layout_res).setVisibility(View.GONE);
        this.findViewById(R.id.layout_btn).setVisibility(View.GONE);
        this.findViewById(R.id.layout_status).setVisibility(View.GONE);
        this.findViewById(R.id.layout_loading).setVisibility(View.VISIBLE);
        this.findViewById(R.id.loading).setVisibility(View.GONE);
        this.findViewById(R.id.reload).setVisibility(View.VISIBLE);
        this.reloadstr.setText(MethodUtils.getString(R.string.res_downretry));
    }

    public void showNotNetError(){
        this.findViewById(R.id.layout_res).setVisibility(View.GONE);
        this.findViewById(R.id.layout_btn).setVisibility(View.GONE);
        this.findViewById(R.id.layout_status).setVisibility(View.GONE);
        this.findViewById(R.id.layout_loading).setVisibility(View.VISIBLE);
        this.findViewById(R.id.loading).setVisibility(View.GONE);
        this.findViewById(R.id.reload).setVisibility(View.VISIBLE);
        this.reloadstr.setText(MethodUtils.getString(R.string.res_notnetwork));
    }

    /**
     * Hides only the success panel and leaves the other panels as they are.
     */
    public void hideSuccess(){
        this.findViewById(R.id.layout_success).setVisibility(View.GONE);
    }

    /**
     * Stores the model and then takes one of two paths, depending on whether the user has pressed
     * retry before.
     */
    public void setVersion(final VersionModel versionModel){
        this.versionModel = versionModel;
        // After a retry the preview and update button are skipped and the download restarts at
        // once; because hasError is true, goToUpdate takes the full-package branch.
        if(hasError){
            progressBar.setProgress(0);
            this.findViewById(R.id.layout_btn).setVisibility(View.GONE);
            this.findViewById(R.id.layout_status).setVisibility(View.VISIBLE);
            this.findViewById(R.id.layout_res).setVisibility(View.GONE);
            this.findViewById(R.id.layout_loading).setVisibility(View.GONE);
            goToUpdate();
        }else{
            res_title.setText(versionModel.getRes_title());
            res_content.setText(versionModel.getRes_descriptions());
            this.findViewById(R.id.layout_res).setVisibility(View.VISIBLE);
            this.findViewById(R.id.layout_btn).setVisibility(View.VISIBLE);
            this.findViewById(R.id.layout_loading).setVisibility(View.GONE);
            this.findViewById(R.id.layout_status).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_resupdate);
        // Neither the back key nor an outside touch closes the dialog, so in this class only the
        // success button dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        res_title = this.findViewById(R.id.res_title);
        res_content = this.findViewById(R.id.res_content);

        reloadstr = this.findViewById(R.id.reloadstr);

        //状态页变量
        progressBar = this.findViewById(R.id.pb_progrss);
        status_msg = this.findViewById(R.id.status_msg);
        status_progress = this.findViewById(R.id.status_progress);
        status_progress_msg = this.findViewById(R.id.status_progress_msg);
        retry = this.findViewById(R.id.retry);

        Button update = this.findViewById(R.id.update);
        reloadstr.setText(MethodUtils.getString(R.string.string_loading));
        //控件设定状态
        update.setText(MethodUtils.getString(R.string.res_update));
        retry.setText(MethodUtils.getString(R.string.res_retry));

        findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button stops repeated taps from starting several downloads;
                // goToUpdate also hides the button panel.
                v.setEnabled(false);
                goToUpdate();
            }
        });
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before anything else so that the next setVersion skips the preview and
                // goToUpdate picks the full package instead of a partial one.
                hasError = true;
                // Removes previously downloaded files before the host is told about the error and
                // the loading panel is shown.
                WebUtil.singleton(context).deleteAllFile();
                findViewById(R.id.layout_loading).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_res).setVisibility(View.GONE);
                findViewById(R.id.layout_btn).setVisibility(View.GONE);
                findViewById(R.id.layout_status).setVisibility(View.GONE);
                updateVersion.error();
            }
        });
        this.findViewById(R.id.res_update_success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is notified before the dialog dismisses itself.
                updateVersion.success();
                UpdateResDialog.this.dismiss();
            }
        });
        //重试
        this.findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the loading view first so that the panel shows the fetch while the
                // host's reloadGet runs.
                showLoading();
                updateVersion.reloadGet();
            }
        });
    }

    /**
     * Clears the status texts and progress, hides retry, then chooses a download. For example, a
     * non-empty partial URL with hasError false calls downloadPartPackage with the partial URL,
     * its md5 and the full-package md5. A null or empty partial URL, or any call after a retry,
     * calls downloadPackage with the full-package URL.
     */
    private void goToUpdate(){
        findViewById(R.id.layout_btn).setVisibility(View.GONE);
        findViewById(R.id.layout_status).setVisibility(View.VISIBLE);
        status_msg.setText("");
        status_progress.setText("");
        status_progress_msg.setText("");
        retry.setVisibility(View.GONE);
        progressBar.setProgress(0);
        if(versionModel.getPart_res_pkg_url()!=null&&versionModel.getPart_res_pkg_url().length()>0&&!hasError) {
            isFull = false;
            WebUtil.singleton(context).downloadPartPackage(
                    versionModel.getPart_res_pkg_url(),
                    versionModel.getPart_res_pkg_md5(),
                    versionModel.getFull_res_pkg_md5(),
                    callBack);
        }else{
            isFull = true;
            WebUtil.singleton(context).downloadPackage(
                    versionModel.getFull_res_pkg_url(),
                    true,
                    callBack);
        }
    }

    /**
     * Resets the status panel the same way as goToUpdate but copies bundled assets into data
     * storage through copyAssetToData, reporting through the same callBack.
     */
    public void goToUnzipAssert(){
        findViewById(R.id.layout_btn).setVisibility(View.GONE);
        findViewById(R.id.layout_status).setVisibility(View.VISIBLE);
        status_msg.setText("");
        status_progress.setText("");
        status_progress_msg.setText("");
        retry.setVisibility(View.GONE);
        progressBar.setProgress(0);
        WebUtil.singleton(context).copyAssetToData(callBack);
    }

    /**
     * Shared by every WebUtil operation started here. The four progress steps differ only in their
     * label. For example, WEBSTEP_DOWNING with nowNumber 42, nowString "1.2M" and totalString
     * "3.0M" shows "42%" and "1.2M/3.0M" and sets the progress bar to 42.
     */
    WebUtilCallBack callBack = new WebUtilCallBack() {

        @Override
        public void updateStatus(WebStepEnum currentType, String msgString,
                                 String totalString, String nowString, int nowNumber) {
            if(currentType == WebStepEnum.WEBSTEP_DOWNING){
                status_msg.setText(MethodUtils.getString(R.string.res_downing));
                status_progress.setText(nowNumber+"%");
                status_progress_msg.setText(nowString+"/"+totalString);
                progressBar.setProgress(nowNumber);
            }else if(currentType == WebStepEnum.WEBSTEP_UNZIPING){
                status_msg.setText(MethodUtils.getString(R.string.res_unziping));
                status_progress.setText(nowNumber+"%");
                status_progress_msg.setText(nowString+"/"+totalString);
                progressBar.setProgress(nowNumber);
            }else if(currentType == WebStepEnum.WEBSTEP_VERIFI){
                status_msg.setText(MethodUtils.getString(R.string.res_verifing));
                status_progress.setText(nowNumber+"%");
                status_progress_msg.setText(nowString+"/"+totalString);
                progressBar.setProgress(nowNumber);
            }else if(currentType == WebStepEnum.WEBSTEP_COPYING){
                status_msg.setText(MethodUtils.getString(R.string.res_copying));
                status_progress.setText(nowNumber+"%");
                status_progress_msg.setText(nowString+"/"+totalString);
                progressBar.setProgress(nowNumber);
            }else if(currentType == WebStepEnum.WEBSTEP_DOWNERROR){
                // Each error step clears both count texts, leaves the progress bar where it
                // stopped and reveals the retry button.
                status_msg.setText(MethodUtils.getString(R.string.res_downerror));
                status_progress.setText("");
                status_progress_msg.setText("");
                retry.setVisibility(View.VISIBLE);
            }else if(currentType == WebStepEnum.WEBSTEP_UNZIPINGERROR){
                status_msg.setText(MethodUtils.getString(R.string.res_unziperror));
                status_progress.setText("");
                status_progress_msg.setText("");
                retry.setVisibility(View.VISIBLE);
            }else if(currentType == WebStepEnum.WEBSTEP_VERIFIERROR){
                status_msg.setText(MethodUtils.getString(R.string.res_verifierror));
                status_progress.setText("");
                status_progress_msg.setText("");
                retry.setVisibility(View.VISIBLE);
            }else if(currentType == WebStepEnum.WEBSTEP_COPYERROR){
                status_msg.setText(MethodUtils.getString(R.string.res_copyerror));
                status_progress.setText("");
                status_progress_msg.setText("");
                retry.setVisibility(View.VISIBLE);
            }else if(currentType == WebStepEnum.WEBSTEP_SUCCESS){
                // On success the resource and status panels give way to the success panel, and a
                // DigChangeEvent with value 1 is posted on the default EventBus.
                findViewById(R.id.layout_res).setVisibility(View.GONE);
                findViewById(R.id.layout_status).setVisibility(View.GONE);
                findViewById(R.id.layout_success).setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new DigChangeEvent(1));
            }

            else if(currentType == WebStepEnum.WEBSTEP_UNZIPINGERROR_RETRY){
                // Only the label changes here; the percentage, count texts and retry button keep
                // their current state.
                status_msg.setText(MethodUtils.getString(R.string.res_unziping_retry));
            }
        }
    };

    private Context context;
    private VersionModel versionModel;
    private ProgressBar progressBar;
    private TextView res_title;
    private TextView res_content;
    private TextView reloadstr;

    private TextView status_msg;
    private TextView status_progress_msg;
    private TextView status_progress;

    private TextView retry;


    private UpdateResVersion updateVersion;
    /**
     * Boxed Boolean that starts false; in this class only the retry click sets it, to true, and
     * nothing resets it.
     */
    Boolean hasError = false;
    private boolean isDownload = false;

    private Boolean isFull = false;

    /**
     * Contract the host implements. error is called after a retry wipes the files, success is
     * called before dismissal, and reloadGet is called from the reload control.
     */
    public interface UpdateResVersion{
        public void cancel();
        public void error();
        public void success();
        //错误页面重新获取数据
        public void reloadGet();
    }
}
