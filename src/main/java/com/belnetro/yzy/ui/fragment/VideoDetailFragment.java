/*
 * Shows one video item's detail screen: a title, a server-supplied HTML body in a WebView, and a
 * horizontal row of linked idol entries that can be followed or unfollowed. The presenter is
 * attached in initView and reports back through showDebutVideo and showDebutResult. showDebutVideo
 * keeps the entity in videoDetails, so initData can replay it if it is already set when the views
 * are prepared. After each page load, VideoWebViewClient injects scripts that resize images and
 * send image and link taps to VideoJsBridge. The WebChromeClient moves full-screen video onto the
 * window decor and restores the saved UI flags and orientation when it closes.
 */
package com.belnetro.yzy.ui.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.module_base.entity.BigPhotoEntity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.video.VideoDetailsEntity;
import com.belnetro.yzy.ui.activity.BigPhotoActivity;
import com.belnetro.yzy.ui.activity.IdoActivity;
import com.belnetro.yzy.ui.activity.SoleFirstStartActivity;
import com.belnetro.yzy.ui.adapter.VideoDetailAiDoAdapter;
import com.belnetro.yzy.ui.contract.DebutVideoContract;
import com.belnetro.yzy.ui.presenter.RewardPresenter;
import com.belnetro.yzy.ui.remote.DebutImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.obbedex.common.base.BaseFragment;
import com.example.module_base.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the debut contract's View2; follow requests sent with fetchDebutVideo come back in
 * showDebutResult with the row position passed through unchanged.
 */
public class VideoDetailFragment extends BaseFragment<RewardPresenter, DebutImpl>  implements DebutVideoContract.View2{
    @BindView(R.id.fragment_video_detail_webView)
    WebView webView;
    @BindView(R.id.fragment_video_detail_recyclerview)
    RecyclerView recyclerView;
    private VideoDetailAiDoAdapter idolAdapter;
    private String detailId;
    /**
     * Non-null only while a full-screen video view is attached to the window decor;
     * onShowCustomView uses it to decide between showing and hiding.
     */
    private View customView;
    /**
     * Orientation saved in onShowCustomView and restored in onHideCustomView.
     */
    private int originalOrientation;
    /**
     * System UI flags saved in onShowCustomView and written back in onHideCustomView.
     */
    private int originalUiVisibility;
    /**
     * Callback handed over with the full-screen view; it is told when the view is removed and then
     * dropped.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(com.example.module_base.R.id.tv_title)
    TextView tv_title;
    /**
     * Last entity given to showDebutVideo, whatever its result code; initData replays it when it
     * is non-null.
     */
    private VideoDetailsEntity videoDetails;

    /**
     * Stores the id straight on the field; no arguments bundle is created here.
     */
    public static VideoDetailFragment newInstance( String detailId){
        VideoDetailFragment fragment = new VideoDetailFragment();
        fragment.detailId = detailId;
        return  fragment;

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_detail_layout;

    }

    @Override
    public void initView() {

        // Attaching here is what lets the follow handler in initData call
        // presenter.fetchDebutVideo.
        presenter.attach(this, model);
    }

    @Override
    protected void initData() {
        idolAdapter = new VideoDetailAiDoAdapter();
        recyclerView.setAdapter(idolAdapter);
        // Horizontal row; with nested scrolling turned off the list does not take part in nested
        // scrolling with an enclosing scroll container.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setNestedScrollingEnabled(false);
                idolAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoDetailsEntity.IdoItem item = (VideoDetailsEntity.IdoItem) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            // The idol id arrives as a String and is parsed to int, so a non-numeric id throws
            // NumberFormatException here.
            bundle.putInt("idoId",Integer.parseInt(item.getIdol_id()));
            openActivity(IdoActivity.class,bundle);
        });
        idolAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.guanlian_aidou_recyclerview_item_iv_follow:
                    // The follow request is only built and sent when loginOrRedirect returns true.
                    if(UserUtils.loginOrRedirect(getActivity())){
                        VideoDetailsEntity.IdoItem item = (VideoDetailsEntity.IdoItem) adapter.getData().get(position);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("virtualuser_id", UserUtils.getVirtualUserId());
                        map.put("FKEY", SignUtils.getFkey());
                        map.put("idol_id", item.getIdol_id());
                        // attention_type reflects the current local state: 1 when the row is
                        // already followed, 0 when it is not. The local flag is only flipped
                        // later, in showDebutResult, after a successful reply.
                        if(item.isAtted())
                            map.put("attention_type", 1);
                        else
                            map.put("attention_type", 0);
                        // The adapter position is passed along so showDebutResult can update the
                        // same row.
                        presenter.fetchDebutVideo(map, position);
                    }
                    break;
            }
        });
        configureWebView(webView);
        // The name "imagelistner" must match the window.imagelistner calls in the scripts injected
        // by hookImageClicks and hookLinkClicks.
        webView.addJavascriptInterface(new VideoJsBridge(getActivity()), "imagelistner");
        webView.setWebViewClient(new VideoWebViewClient());

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public Bitmap getDefaultVideoPoster() {
                // Poster bitmap the WebView shows for video elements that have not started
                // playing, taken from the app logo resource.
                return BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.logo);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // A show request that arrives while a custom view is already up is treated as a
                // hide; the newly offered view is not attached.
                if (customView != null) {
                    onHideCustomView();
                } else {
                    // 1. stash the current state and the custom view callback
                    customView = view;
                    // Saved before anything is changed so that onHideCustomView can put the window
                    // back exactly as it was.
                    originalUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
                    originalOrientation = getActivity().getRequestedOrientation();
                    customViewCallback = callback;

                    // 2. add the custom view to the view hierarchy
                    FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
                    // The decor view is cast to FrameLayout so that the player can cover the whole
                    // window above the normal layout.
                    decor.addView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                    // 3. change to immersive fullscreen mode and landscape
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    // Full-screen playback is forced into landscape; the earlier orientation comes
                    // back from originalOrientation.
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }

            @Override
            public void onHideCustomView() {
                // 1. remove the custom view
                FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
                // The view is removed first, then the window state is restored, and only then is
                // the WebView told through the callback that the view is hidden.
                decor.removeView(customView);
                customView = null;

                // 2. restore the state to it's original form
                getActivity().getWindow().getDecorView().setSystemUiVisibility(originalUiVisibility);
                getActivity().setRequestedOrientation(originalOrientation);

                // 3. call the custom view callback
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
        });

        // Replays a result that was stored before initData ran, so the title, page and idol row
        // still get filled.
        if (videoDetails != null){
            showDebutVideo(videoDetails);
        }
    }

    @Override
    public void showDebutResult(BaseResult baseResult, int position) {
        // A result code of 1 means the follow change succeeded: the row's isAtted flag is flipped
        // and the list is redrawn. Any other code only shows the server message through showToast
        // with 1000.
        if (baseResult.getResultCode() == 1) {
            ToastUtils.showShortToast(baseResult.getMsg());
            VideoDetailsEntity.IdoItem item = idolAdapter.getData().get(position);
            item.setAtted(!item.isAtted());
            idolAdapter.notifyDataSetChanged();
        }
        else
            ToastUtils.showToast(baseResult.getMsg(),1000);
    }

    @Override
    public void showDebutVideo(VideoDetailsEntity entity) {
       videoDetails = entity;
        // Success is accepted as either the string "01" or "1". With any other code nothing on
        // screen changes, but the entity is still kept in videoDetails.
        if ("01".equals(entity.getResultCode())|| "1".equals(entity.getResultCode())){
            tv_title.setText(entity.getDatas().getExclusiveName());

            // After one second, the comment count is written into the comment list fragment at
            // index 1 of the host SoleFirstStartActivity. If the host, the fragment type or its
            // views do not match, the exception is caught and printed, and the count simply is not
            // shown.
            tv_title.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        ((VideoCommentListFragment)((SoleFirstStartActivity)getActivity()).fragments.get(1)).commentCountView.setText("全部评论（"+entity.getDatas().getCommentCount()+"）");
                        ((VideoCommentListFragment)((SoleFirstStartActivity)getActivity()).fragments.get(1)).commentCount = entity.getDatas().getCommentCount();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            },1000);


            // The server's shopDetail markup goes unchanged into a page shell. The shell sets a
            // device-width viewport and CSS that makes images full width and styles video elements
            // and their wrapper.
            String html ="<html>"+
                    "<header>" +
                    "  <meta charset=\"utf-8\">\n" +
                    "  <title>JS Bin</title>\n" +
                    "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1, minimal-ui\">"+
                    "<style type=\"text/css\"> "+
"img {width:100%;height:auto;}"+                        "body {font-size:15px;word-wrap:break-word; box-sizing: border-box;}"+
                    "video {\n" +
                    "      width: 120%;\n" +
                    "      max-width: 100%;\n" +
                    "  \n" +
                    "      background-color: #ffffff;\n" +
                    "    }" +
                    "    .videoWrapper {\n" +
                    "\t  position: relative;\n" +
                    "\t  padding-bottom: 56.25%; /* 16:9 */\n" +
                    "\t  padding-top: 25px;\n" +
                    "\t  height: 0;\n" +
                    "    }\n" +


                    "video::-webkit-media-controls {\n" +
                    "    overflow: hidden !important;\n" +
                    "}\n" +
                    "video::-webkit-media-controls-enclosure {\n" +
                    "    width: calc(100% + 32px);\n" +
                    "    margin-left: auto;\n" +
                    "}\n" +
                    "    .videoWrapper object,\n" +
                    "    .videoWrapper embed,\n" +
                    "    .videoWrapper video{\n" +
                    "        position: absolute;\n" +
                    "        top: 0;\n" +
                    "        left: 0;\n" +
                    "        width: 120%;\n" +
                    "        height: 100%;\n" +
                    "    }"+
                    "   .videoWrapper .fullscreenBtn {\n" +
                    "      position: absolute;\n" +
                    "      bottom: 0;\n" +
                    "      right: 0;\n" +
                    "\n" +
                    "      width: 48px;\n" +
                    "      height: 48px;\n" +
                    "\n" +
                    "      background: none;\n" +
                    "      border: 0;\n" +
                    "\n" +
                    "      margin: 10px;\n" +
                    "      padding: 8px;\n" +
                    "    }+</style>"+
                    "</header>"+
                    "<body>" +
                    entity.getDatas().getShopDetail()+
                    "</body>" +
                    "<script src=\"//api.html5media.info/1.1.8/html5media.min.js\"></script>"+
                    "</html>";


        // The page is loaded from the string rather than fetched. Once it finishes, onPageFinished
        // injects the image and link scripts.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            // The idol row is replaced with this entity's list, not appended to.
            idolAdapter.setNewData(entity.getDatas().getIdolsList());


        }
    }




    /**
     * Runs the injection scripts after each page load and stops the WebView from navigating
     * anywhere itself.
     */
    private class VideoWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // html加载完成之后，添加监听图片的点击js函数
            scaleImagesInPage();
            // Images are resized first and click hooks are attached afterwards; each script runs
            // on the page as its own javascript: URL.
            hookImageClicks();
            hookLinkClicks();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isWebUrl(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            }
            return true;
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
    /**
     * Limits every img element to the container width and keeps its aspect ratio, running as a
     * script on the page that is already loaded.
     */
    private void scaleImagesInPage() {
        if(webView != null) {
            webView.loadUrl("javascript:(function(){"
                    + "var objs = document.getElementsByTagName('img'); "
                    + "for(var i=0;i<objs.length;i++)  " + "{"
                    + "var img = objs[i]; "
                    + "      img.style.maxWidth = '100%'; img.style.height = 'auto';  "
                    + "}" + "})()");
        }
    }
    private void hookImageClicks() {
        if(webView != null) {

            // Collects every img src into imgSrcs and gives each image an onclick that passes that
            // array, i and the clicked src to the bridge. openImage finds the clicked picture by
            // comparing src values rather than by using the index argument.
            webView.loadUrl("javascript:(function(){"
                    + "var objs = document.getElementsByTagName(\"img\");"

                    + "var imgSrcs = new Array(); "

                    + "for(var i=0;i<objs.length;i++)  " + "{"
                    + "     imgSrcs[i] = objs[i].src;"
                    +  "  objs[i].onclick=function() "
                    + "     { "
                    + "         window.imagelistner.openImage(imgSrcs,i,this.src);"
                    + "      }"
                    + "  }"
                    + "})()");
        }

    }
    private void hookLinkClicks() {
        if(webView != null) {
            // Every anchor's click sends its href to openBrowser and returns false, which cancels
            // the page's own navigation.
            webView.loadUrl("javascript:void(0);"
                    +"(function(){"
                    + "var objs = document.getElementsByTagName(\"a\");"

                    + "for(var i=0;i<objs.length;i++){"
                    + "  objs[i].onclick=function() "
                    + "  { window.imagelistner.openBrowser(this.href); return false; };"
                    + "}"
                    + "})()");
        }

    }

    /**
     * JavaScript must be enabled for the injected scripts and the bridge to work. The wide
     * viewport with overview mode fits the page to the screen width. On-screen zoom buttons are
     * hidden above HONEYCOMB while built-in pinch zoom stays on. Remote content debugging is
     * switched on from KITKAT onward.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void configureWebView(WebView view) {
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
            settings.setDisplayZoomControls(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }


    public class VideoJsBridge {
        private Context context;
        private List<LocalMedia> mediaList = new ArrayList<>();
        /**
         * Rebuilt on every openImage call and handed to the photo viewer.
         */
        private List<String> imagePaths = new ArrayList<>();
        public VideoJsBridge(Context context){
            this.context =  context;
        }
        @JavascriptInterface
        public void openImage(String[] imagePath, int index, String imgUrl) {
            // Both lists are cleared first, so a second tap does not add to the first tap's
            // images.
            mediaList.clear();
            imagePaths.clear();
            int currentIndex = 0;
            for (int i=0; i < imagePath.length; i++) {
                // currentIndex ends at the last position whose URL equals imgUrl, or 0 if none
                // matches. For ["a","b","a"] with "a" clicked it becomes 2. imgUrl must be
                // non-null or equals throws.
                if(imgUrl.equals(imagePath[i])){
                    currentIndex = i;
                }
                LocalMedia media = new LocalMedia();
                media.setPath(imagePath[i]);
                mediaList.add(media);
                imagePaths.add(imagePath[i]);
            }
            Intent intent = new Intent(context, BigPhotoActivity.class);
            // The context is used only to build the intent; startActivity here is the enclosing
            // fragment's method.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            BigPhotoEntity entity = new BigPhotoEntity(currentIndex,imagePaths);
            intent.putExtra("big_picture", entity);
            startActivity(intent);
        }
        @JavascriptInterface
        public void openBrowser(String url) {
            // Uses the same http/https filter as shouldOverrideUrlLoading, so other schemes are
            // ignored.
            if (!isWebUrl(url)) {
                return;
            }
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
        }
    }

    /**
     * Presenter messages, load-more setup and errors produce no UI on this screen.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showError(String errorMsg) {

    }


}
