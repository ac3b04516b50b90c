/*
 * Shows a picture from the "picUrl" argument and, when a "linkUrl" argument is given, opens that
 * link on a tap on the picture. Taps on the root layout, the picture or the close icon all go
 * through dismissAllowingStateLoss. A callback set through setUserTaskDialogDismissCallback is
 * told once of the dismissal, whether it comes through that method or through the dialog's dismiss
 * listener set in onStart; the isDismissCallback flag keeps the two paths from both calling it.
 * The host must be a MainActivity.
 */
package com.torverel.gq.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.torverel.gq.R;
import com.torverel.gq.activity.main.MainActivity;

import app.config.JumpHelper;

public class UserTaskDialog extends DialogFragment {
    public View viewRoot;
    public Context mContext;
    public MainActivity mActivity;
    public Dialog dialog;
    public String linkUrl = "";
    public String picUrl = "";
    /**
     * Set on the first notification and never reset, so an instance notifies its callback at most
     * once.
     */
    public boolean isDismissCallback = false;

    public interface UserTaskDialogDismissCallback{
        public void dismiss();
    }

    /**
     * When null, dismissals are not reported.
     */
    public UserTaskDialogDismissCallback mCallback = null;

    public void setUserTaskDialogDismissCallback(UserTaskDialogDismissCallback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Only calls the base; the notification then comes from the dismiss listener set in onStart.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        // Closing through here can also fire the dialog's dismiss listener; the flag lets only the
        // first of the two reach mCallback.
        if(mCallback != null && !isDismissCallback){
            isDismissCallback = true;
            mCallback.dismiss();
        }

    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (null == getDialog() || null == getActivity()) {
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Throws ClassCastException if the host activity is not a MainActivity.
        mActivity = (MainActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString returns null for a missing key, replacing the "" default; the
            // TextUtils.isEmpty checks below treat null as empty.
            linkUrl = bundle.getString("linkUrl");
            picUrl = bundle.getString("picUrl");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        dialog = getDialog();
        if (null != dialog) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            //设置弹框动画样式
           if(dialog.getWindow() != null){
               if(dialog.getWindow().getAttributes() != null){
                   // The style resource becomes the window's enter and exit animation.
                   dialog.getWindow().getAttributes().windowAnimations = R.style.Dialog;
               }
           }

        }
        viewRoot = inflater.inflate(R.layout.user_task_view, container, false);
        return viewRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mActivity != null) {
            mActivity = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("TAG","活动弹框消失了...onDestroyView");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {

            // Covers dismissals that skip dismissAllowingStateLoss, such as a back press or a
            // plain dismiss call.
            dialog.setOnDismissListener(dialogInterface -> {
                if(mCallback != null && !isDismissCallback){
                    isDismissCallback = true;
                    mCallback.dismiss();
                }
            });

            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                // Full width, so taps beside the picture land on mRootView and close the dialog.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout mRootView =  view.findViewById(R.id.mRootView);
        ImageView mPicImage =  view.findViewById(R.id.mPicImage);

        ImageView mCloseImage =  view.findViewById(R.id.mCloseImage);

        // The close icon is shown only when there is a link; without one, a tap on the picture
        // itself just closes the dialog.
        if(TextUtils.isEmpty(linkUrl)){
            mCloseImage.setVisibility(View.GONE);
        }else{
            mCloseImage.setVisibility(View.VISIBLE);
        }

        Glide.with(requireContext()).load(picUrl).into(mPicImage);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserTaskDialog.this.dismissAllowingStateLoss();
            }
        });

        mPicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(linkUrl)){
                    // mActivity is set in onAttach and stays non-null until onDestroy, so it is
                    // valid while the view can be tapped.
                    JumpHelper.INSTANCE.openUrl(mActivity,linkUrl);
                }
                UserTaskDialog.this.dismissAllowingStateLoss();
            }
        });

        mCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserTaskDialog.this.dismissAllowingStateLoss();
            }
        });

    }
}
