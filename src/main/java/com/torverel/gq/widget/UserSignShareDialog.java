/*
 * Shows a sign-in share card built from a serializable bean passed in the "mData" argument, and on
 * a tap composes and shares an image. onCreate reads the bean, onViewCreated finds the views and
 * calls initData to fill them, then wires the button to onShare. onShare parses the bean's size
 * and position strings, shows a spinner and asks the server for a QR code URL; on an "ok" reply it
 * hands everything to startShare, which builds the image with ShareImageBuilder and then either
 * saves it or writes it to a file and opens the system share chooser. The spinner lives in
 * progressDialog, which these steps share, and the host must be a MainActivity because onAttach
 * casts to it.
 */
package com.torverel.gq.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.torverel.gq.R;
import com.torverel.gq.activity.main.MainActivity;
import com.torverel.gq.base.BaseRequest;
import com.torverel.gq.base.MyApplication;
import com.torverel.gq.net.client.ApiHttpClient;
import com.torverel.gq.net.client.ApiResponse;
import com.torverel.gq.net.client.NetworkScheduler;
import com.torverel.gq.net.request.MineSTRequest;
import com.torverel.gq.net.response.MineSTResponse;
import com.torverel.gq.net.response.UserSignShareResponse;
import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.app.common.util.share.ShareImageBuilder;
import app.app.common.util.share.ShareCallback;
import app.config.UserSession;
import app.config.ToastUtils;
import app.config.AppConfig;
import app.app.common.util.ShareConfig;
import app.app.common.util.StorageHelper;
import app.app.common.image.ImageSaver;
import app.common.core.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class UserSignShareDialog extends DialogFragment {
    public View viewRoot;
    public Context mContext;
    public MainActivity mActivity;
    public Dialog dialog;


    public LinearLayout mSignShareBtn;
    public TextView mSignShareContentText;
    public ImageView mSignShareBgImage;
    /**
     * Stays null when the fragment has no arguments; initData and onShare then do nothing.
     */
    public UserSignShareResponse.DatasBean mDatas;
    /**
     * Created anew on each tap in onShare, so the field always points at the latest spinner.
     */
    public ProgressDialog progressDialog = null;

    public TextView mSignShareBtnText;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        // Without a dialog, turning showsDialog off before the base call makes DialogFragment
        // treat this as an embedded fragment, so it does not try to put the view into a dialog
        // that is not there.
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
        Log.i("TYTY", "onAttach: mActivity = "+mActivity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle != null){
            // The key must match the one the caller used; a missing key leaves mDatas null.
            mDatas = (UserSignShareResponse.DatasBean) bundle.getSerializable("mData");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Cached for onStart, which styles this dialog's window; null when the fragment is
        // embedded.
        dialog = getDialog();
        if (null != dialog) {
            // Must run before the dialog gets its content view, which DialogFragment sets after
            // this method returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        viewRoot = inflater.inflate(R.layout.user_sign_share_view, container, false);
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
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                // The window wraps the layout's width, and the transparent background drops the
                // default frame so only the layout's own background shows.
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSignShareBgImage = view.findViewById(R.id.mSignShareBgImage);
        mSignShareBtn = view.findViewById(R.id.mSignShareBtn);
        mSignShareContentText = view.findViewById(R.id.mSignShareContentText);
        mSignShareBtnText = view.findViewById(R.id.mSignShareBtnText);
        // Runs after the four lookups above because it writes into those views.
        initData();
        mSignShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parsing the size and position strings in onShare can throw. For example, "12,
                // 40" gives a NumberFormatException because of the space. Catching here keeps a
                // bad configuration from crashing the tap; the spinner goes and the error shows.
                try {
                    onShare();
                } catch (Exception e) {
                    e.printStackTrace();
                    if(progressDialog != null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    ToastUtils.show("生成图片失败:"+e);
                }
            }
        });
    }

    private void initData(){
        if(mDatas != null){
            // Concatenating with "" turns a null URL into the text "null" instead of passing null
            // to Glide.
            String bgImageUrl = "" + mDatas.getInPicUrl();
            Glide.with(MyApplication.Companion.getMappContext())
                    .asBitmap()
                    .load(bgImageUrl).into(mSignShareBgImage);
            mSignShareBtnText.setText(""+mDatas.getShareContent());

           List<String> tipContents = mDatas.getTipContent();
            if(tipContents != null && tipContents.size() > 0){
               // Joins the lines with "\n" between them and none after the last, so ["a", "b"]
               // becomes "a\nb".
               StringBuffer sb = new StringBuffer();
               for (int i = 0; i < tipContents.size(); i++) {
                   if(i == tipContents.size()-1){
                       sb.append(tipContents.get(i));
                   }else{
                       sb.append(tipContents.get(i));
                       sb.append("\n");
                   }
               }

               String allText = sb.toString();
               if(allText.contains("/")){

                   // Indexes come from the text with slashes, the span from the text without. For
                   // "ab/12/c": first 2, last 5, text "ab12c", span 2 to 4 covers "12". Removing
                   // the first slash shifts the end left by one, hence lastIndex - 1. A single
                   // slash marks nothing: the end is kept at the start.
                   int firstIndex = allText.indexOf("/");
                   int lastIndex = Math.max(allText.lastIndexOf("/"), firstIndex + 1);
                   String info = allText.replace("/","");
                   // 创建SpannableString对象
                   SpannableString spannableString = new SpannableString(info);
                   // 设置颜色和大小
                   ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
                   RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
                   spannableString.setSpan(colorSpan, firstIndex, lastIndex-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                   spannableString.setSpan(sizeSpan, firstIndex, lastIndex-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                   mSignShareContentText.setText(spannableString);
               }else{
                   // Without a slash the joined text is shown unstyled.
                   mSignShareContentText.setText(allText);
               }
            }
        }
    }


    /**
     * Does nothing, not even the spinner, when mDatas is null.
     */
    private void onShare() {
        if(mDatas != null){
            // Shown before the request and dismissed in the share image callback, or when the
            // request or the configuration fails; the back key can cancel it.
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setTitle("提示");
            progressDialog.setMessage("正在生成图片...请稍等");
            progressDialog.setCancelable(true);//设置进度条是否可以按退回键取消
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();

            // Read once here; the value is captured by the response callback below.
            String userCode = UserSession.INSTANCE.getAppsign();

            // Throws NumberFormatException for null or non-numeric text, which the button listener
            // catches.
            int userCodeFontSize = Integer.parseInt(mDatas.getUsercodeFontSize());

            String userCodeFontColor = mDatas.getUsercodeColor();

            String userCodePosition = mDatas.getUsercodePosition();

            int[] userCodePositions = new int[2];
            // Position strings hold "x,y". Without a comma, or with other than two parts (for
            // example "3,4,5"), the array stays {0, 0}; a null string throws NullPointerException
            // here.
            if(userCodePosition.contains(",")){
                String[] positions = userCodePosition.split(",");
                if(positions != null && positions.length == 2){
                    userCodePositions[0] = Integer.parseInt(positions[0]);
                    userCodePositions[1] = Integer.parseInt(positions[1]);
                }
            }

            String shareOutImgUrl = ""+mDatas.getOutPicUrl();
            // Unlike the QR code strings, picSize goes through "" + first, so it is never null
            // here.
            String picSize = ""+mDatas.getPicSize();

            int[] shareOutSizes = new int[2];
            if(picSize.contains(",")){
                String[] sizes = picSize.split(",");
                if(sizes != null && sizes.length == 2){
                    shareOutSizes[0] = Integer.parseInt(sizes[0]);
                    shareOutSizes[1] = Integer.parseInt(sizes[1]);

                }
            }

            //二维码
            String qrCodeSize = mDatas.getQrcodeSize();
            int[] qrCodeSizes = new int[2];
            if(qrCodeSize.contains(",")){
                String[] sizes = qrCodeSize.split(",");
                if(sizes != null && sizes.length == 2){
                    qrCodeSizes[0] = Integer.parseInt(sizes[0]);
                    qrCodeSizes[1] = Integer.parseInt(sizes[1]);
                }
            }

            String qrCodePosition = mDatas.getQrcodePosition();

            int[] qrCodePositions = new int[2];
            if(qrCodePosition.contains(",")){
                String[] positions = qrCodePosition.split(",");
                if(positions != null && positions.length == 2){
                    qrCodePositions[0] = Integer.parseInt(positions[0]);
                    qrCodePositions[1] = Integer.parseInt(positions[1]);
                }
            }


           // The request carries the app key and a fixed channel string and is sent as the JSON of
           // a BaseRequest wrapper.
           MineSTRequest mineSTRequest = new MineSTRequest(
                    UserSession.INSTANCE.getZxZfbAppkey(),
                   "weixintmline");
            BaseRequest<MineSTRequest> baseRequest = new BaseRequest<>(mineSTRequest);
            String reqBody = new Gson().toJson(baseRequest);
            ApiHttpClient.getInstance().getApiService().getMineSTInfoData(AppConfig.delegate.getInfShareSt(), reqBody).compose(NetworkScheduler.compose()).subscribe(new ApiResponse<MineSTResponse>() {
                @Override
                public void onReqSuccess(MineSTResponse mineSTResponse) {

                    if (mineSTResponse != null) {
                        // An "ok" reply with non-null datas is the only case that reaches
                        // startShare and returns; every other path falls through to the dismiss
                        // below.
                        if (mineSTResponse.getRet().equals("ok")) {
                            if (mineSTResponse.getDatas() != null) {
                                // A null URL becomes the text "null" here and is still handed to
                                // startShare.
                                String qrCodeImgUrl = mineSTResponse.getDatas().getUrl() + "";
                                try {
                                    startShare(shareOutImgUrl,shareOutSizes,qrCodeImgUrl,
                                            qrCodePositions,qrCodeSizes,
                                            userCode,userCodeFontSize,userCodeFontColor,userCodePositions);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Covers exceptions thrown by startShare itself, before the
                                    // builder's callback could dismiss the spinner.
                                    progressDialog.dismiss();
                                }
                                return;
                            }
                        } else {
                            // A reply that is "ok" but has null datas gets no toast; it only
                            // dismisses the spinner.
                            ToastUtils.show("获取收徒二维码失败,请稍后再试");
                        }
                    }
                    // Only a started share image dismisses the progress dialog itself.
                    progressDialog.dismiss();
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    // Network or server failure: the spinner goes and the message is appended to
                    // the toast.
                    progressDialog.dismiss();
                    ToastUtils.show("获取收徒二维码失败,请稍后再试!onReqFailed:" + errorMsg);
                }

                @Override
                public void onReqComplete() {
                }
            });
        }
    }

    private void startShare(String shareOutBgImg,
                            int[] shareOutSizes,
                            String qrCodeImgUrl,
                            int[] qrCodePositions,
                            int[] qrCodeSizes,
                            String userCode,
                            int userCodeFontSize,
                            String userCodeFontColor,
                            int[] userCodePositions){

        // All three setters run before build; a size or position string that lacked a valid pair
        // arrives here as 0, 0.
        ShareImageBuilder shareBuilder = ShareImageBuilder.create(getActivity());

        shareBuilder.setOutBackground(
                shareOutBgImg,
                shareOutSizes[0],shareOutSizes[1]);
        shareBuilder.setQrCode(qrCodeImgUrl,
                        qrCodePositions[0],qrCodePositions[1],
                        qrCodeSizes[0],qrCodeSizes[1]);
        shareBuilder.setUserCode(
                        userCode,
                        userCodeFontSize,
                        userCodeFontColor,
                        userCodePositions[0],userCodePositions[1]);
        // The callback dismisses the spinner first, whatever the outcome, and then closes this
        // dialog on both the success and the failure paths.
        shareBuilder.build(
                new ShareCallback() {
                    @Override
                    public void callBack(boolean isSuccess,Bitmap bitmap, String errorInfo) {
                        Log.i("哈哈", "callBack = isSuccess = "+isSuccess+",errorInfo = "+errorInfo);
                        if(progressDialog != null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        // On success with a null bitmap neither branch below runs: no event is
                        // posted and the dialog stays open.
                        if(isSuccess){
                            if (bitmap != null) {
                                ToastUtils.show("正在拉起微信...稍等");

                                // ShareConfig decides between saving through ImageSaver and
                                // writing a file for the share chooser.
                                if(ShareConfig.shouldUseDirectSave()){
                                    ImageSaver.INSTANCE.save(bitmap);
                                }else{
                                    // 写入文件后通过系统分享选择器分享
                                    File outputImage = new File(StorageHelper.ROOT_DIR + "ShareImage/abcd.jpg");
                                    // The write and the chooser run in a later main-thread
                                    // message, after this callback has posted the event and
                                    // requested the dismiss; mContext is used for the URI because
                                    // onDestroy clears only mActivity.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            BufferedOutputStream bos = null;
                                            try {
                                                bos = new BufferedOutputStream(new FileOutputStream(outputImage));
                                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                                bos.flush();
                                                bos.close();

                                                Uri fileUri;
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                    fileUri = FileProvider.getUriForFile(mContext, "com.torverel.gq.zxsx_file_provider", outputImage);
                                                } else {
                                                    fileUri = Uri.fromFile(outputImage);
                                                }

                                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                                sharingIntent.setType("image/*");
                                                sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                                                // The fragment may already be detached when the
                                                // runnable runs; then no chooser is started.
                                                if (getActivity() != null) {
                                                    getActivity().startActivity(Intent.createChooser(sharingIntent, "分享"));
                                                }
                                            } catch (IOException e) {
                                                // Only printed; the user gets no message when
                                                // writing or sharing fails.
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                                // 发送分享成功事件
                                EventBus.getDefault().post(new MessageEvent("suc"));
                                //分享成功以后关闭
                                UserSignShareDialog.this.dismissAllowingStateLoss();
                            }
                        }else{
                            // Failure shows the builder's error text, then closes the dialog.
                            ToastUtils.show("生成图片失败:"+errorInfo);
                            UserSignShareDialog.this.dismissAllowingStateLoss();
                        }
                    }

                });

    }
}
