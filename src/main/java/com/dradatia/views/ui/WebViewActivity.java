/*
 * Shows a web page inside the app. The URL comes from the intent extra "LINK" and the title from
 * "PAGE_TITLE". Each navigation shows a loading layout until onPageFinished, which runs scripts
 * that hide the page's site header, breadcrumb and footer. Links with the tel:, mailto:, whatsapp:
 * and intent schemes go to other apps through intents. A file input opens a chooser that combines
 * a content picker with camera photo or video capture into files inside the app's own folder.
 * onActivityResult turns the result into URIs for the stored valueCallback. The back key walks
 * back through the web history before it closes the screen.
 */
package com.dradatia.views.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.dradatia.R;
import com.dradatia.databinding.ActivityWebViewBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends AppCompatActivity {

    /**
     * Set when a file input opens the chooser, then handed its URIs and cleared in
     * onActivityResult; the page's file input waits until this callback is called.
     */
    private ValueCallback<Uri[]> valueCallback;
    /**
     * "file:" path of the capture target, used as the result when the camera returns no data of
     * its own.
     */
    private String camFileData = null;

    ActivityWebViewBinding binding;
    /**
     * Request code for the file chooser and for the permission request.
     */
    private static final int FILE_REQ_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Cached resources are used whenever a copy exists, even an expired one, and the network
        // is used only for anything not cached.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setSaveFormData(true);
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);


        binding.webView.setWebChromeClient(new WebChromeClient() {
            // Returning true commits this app to call f later; returning false lets WebView cancel
            // the input. When permissions are missing, they are requested and false is returned,
            // so the user must tap the file input again after answering.
            public boolean onShowFileChooser(WebView w, ValueCallback<Uri[]> f, FileChooserParams fc) {
                if (file_permission()) {
                    valueCallback = f;
                    Intent takePictureIntent = null;
                    Intent takeVideoIntent = null;

                    boolean includeVideo = false;
                    boolean includePhoto = false;

                    for (String acceptTypes : fc.getAcceptTypes()) {
                        for (String acceptType : acceptTypes.split(", ?+")) {
                            switch (acceptType) {
                                case "video/*":
                                    includeVideo = true;
                                    break;
                                case "image/*":
                                    includePhoto = true;
                                    break;
                                case "*/*":
                                    includePhoto = true;
                                    includeVideo = true;
                                    break;
                            }
                        }
                    }

                    // An input with no accept types offers both kinds of capture.
                    if (fc.getAcceptTypes().length == 0) {
                        includePhoto = true;
                        includeVideo = true;
                    }



                    if (includePhoto) {
                        takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        if (takePictureIntent.resolveActivity(getPackageManager()) != null ) {

                            File photoFile = null;

                            try {
                                photoFile = create_image();
                                takePictureIntent.putExtra("PhotoPath", camFileData);

                            } catch (IOException ex) {
                                Log.e("TAG", "Image file creation failed", ex);
                            }
                            if (photoFile != null) {

                                // The camera writes the full image to this file. The FileProvider
                                // authority is the package name plus ".fileprovider", and it must
                                // match a provider declared for this package.
                                camFileData = "file:" + photoFile.getAbsolutePath();

                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(WebViewActivity.this, getPackageName() + ".fileprovider", photoFile));
                            } else {

                                // If the file could not be created, the photo option is dropped,
                                // so the chooser offers no capture it could not save.
                                camFileData = null;
                                takePictureIntent = null;
                            }
                        }
                    }


                    if (includeVideo) {

                        takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

                        if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {

                            File videoFile = null;

                            try {

                                videoFile = create_video();

                            } catch (IOException ex) {
                                Log.e("TAG", "Video file creation failed", ex);
                            }

                            // a photo's path stays saved: the camera writes there and returns no data
                            if (videoFile == null) {

                                if (takePictureIntent == null)
                                    camFileData = null;
                                takeVideoIntent = null;

                            } else {

                                // When a photo intent exists, camFileData keeps the photo path, so
                                // a capture result that carries no data is treated as the photo.
                                if (takePictureIntent == null)
                                    camFileData = "file:" + videoFile.getAbsolutePath();

                                Uri videoUri = FileProvider.getUriForFile(WebViewActivity.this, getPackageName() + ".fileprovider", videoFile);

                                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                            }
                        }
                    }


                    // The picker always accepts every type, whatever the page's accept list says.
                    Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    contentSelectionIntent.setType("*/*");


                    // Camera intents become extra chooser entries; an empty array leaves only the
                    // content picker.
                    Intent[] intentArray = null;

                    if (takePictureIntent != null && takeVideoIntent != null) {
                        intentArray = new Intent[]{takePictureIntent, takeVideoIntent};
                    } else if (takePictureIntent != null) {
                        intentArray = new Intent[]{takePictureIntent};
                    } else if (takeVideoIntent != null) {
                        intentArray = new Intent[]{takeVideoIntent};
                    } else {
                        intentArray = new Intent[0];
                    }


                    Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "File chooser");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                    startActivityForResult(chooserIntent, FILE_REQ_CODE);

                    return true;
                } else {
                    return false;
                }
            }
        });


        binding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // A prefix check on "intent" covers "intent:" links; every other URL is loaded
                // inside this WebView.
                if(request.getUrl().toString().startsWith("tel:")  || request.getUrl().toString().startsWith("mailto:") || request.getUrl().toString().startsWith("whatsapp:") || request.getUrl().toString().startsWith("intent")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                        // an intent link is parsed and, as in a browser, opens only a browsable activity
                        if (request.getUrl().toString().startsWith("intent")) {
                            intent = Intent.parseUri(request.getUrl().toString(), Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                        }
                        startActivity(intent);
                    } catch (ActivityNotFoundException | URISyntaxException e) {
                        Toast.makeText(getApplicationContext(), getString(R.string.application_not_found), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // The loading layout is shown before the load so the old page is hidden until
                    // onPageFinished.
                    binding.layLoadingState.getRoot().setVisibility(View.VISIBLE);
                    binding.layCheckConnection.getRoot().setVisibility(View.GONE);
                    binding.webView.setVisibility(View.GONE);
                    view.loadUrl(request.getUrl().toString());
                }
                // Returning true for every URL means the WebView never navigates on its own;
                // in-app links load only through the loadUrl call above.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Also fires for the first load and for redirects, so every navigation hides the
                // page until it finishes.
                binding.layLoadingState.getRoot().setVisibility(View.VISIBLE);
                binding.layCheckConnection.getRoot().setVisibility(View.GONE);
                binding.webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // Each script hides the first element with the given class. They run as separate
                // calls, so if one class is missing, that script fails alone and the other two
                // still run.
                binding.webView.loadUrl("javascript:(function() { var head = document.getElementsByClassName('site-header')[0].style.display='none'; })()");
                binding.webView.loadUrl("javascript:(function() { var head = document.getElementsByClassName('storefront-breadcrumb')[0].style.display='none'; })()");
                binding.webView.loadUrl("javascript:(function() { var head = document.getElementsByClassName('site-footer')[0].style.display='none'; })()");

                binding.layLoadingState.getRoot().setVisibility(View.GONE);
                binding.layCheckConnection.getRoot().setVisibility(View.GONE);
                binding.webView.setVisibility(View.VISIBLE);
            }
        });


        binding.layCheckConnection.txtCheck.setOnClickListener(v -> initializePage());
        // getExtras must be non-null, so the launching intent has to carry PAGE_TITLE and LINK.
        binding.txtTitleActivity.setText(getIntent().getExtras().getString("PAGE_TITLE"));

        initializePage();
    }


    /**
     * Loads the starting LINK from the intent, with the loading layout shown until onPageFinished.
     */
    private void initializePage() {

        binding.layLoadingState.getRoot().setVisibility(View.VISIBLE);
        binding.layCheckConnection.getRoot().setVisibility(View.GONE);
        binding.webView.setVisibility(View.GONE);

        binding.webView.loadUrl(getIntent().getExtras().getString("LINK"));
    }


    @Override // back key navigates the web history before closing the screen
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the key-down event is handled, and it is consumed with true, so the activity does
        // not process back a second time.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Turns a chooser result into URIs for the page. A cancel delivers null so the input can open
     * again. An empty OK result after a camera capture returns the saved file. ClipData gives one
     * URI per item, as with multiple selection. If only a data string exists, the missing "data"
     * extra throws inside the try, so the string is kept and becomes the single URI. A camera
     * thumbnail bitmap is inserted into MediaStore, and the content URI it returns is used.
     */
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intentData) {
        super.onActivityResult(requestCode, resultCode, intentData);

        Uri[] results = null;


        if (resultCode == Activity.RESULT_CANCELED) {
            valueCallback.onReceiveValue(null);
            return;
        }


        if (resultCode == Activity.RESULT_OK) {

            if (valueCallback == null)
                return;

            Uri[] dataUris = null;

            String dataString = null;


            ClipData intentClipData = null;

            try {

                intentClipData = intentData.getClipData();

                dataString = intentData.getDataString();

            } catch (Exception ignored) {}

            // An OK result with neither ClipData nor a data string means the camera wrote to the
            // EXTRA_OUTPUT file, so its saved path is returned.
            if (intentClipData == null && dataString == null && camFileData != null) {

                dataUris = new Uri[]{Uri.parse(camFileData)};

            } else {

                if (intentClipData != null) {

                    dataUris = new Uri[intentClipData.getItemCount()];

                    for (int i = 0; i < intentClipData.getItemCount(); i++) {

                        ClipData.Item item = intentClipData.getItemAt(i);

                        dataUris[i] = item.getUri();
                    }
                }else{
                    Bitmap bitmap = null;
                    try {
                        bitmap = (Bitmap) intentData.getExtras().get("data");
                        ByteArrayOutputStream  stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG,100,stream);
                        // insertImage returns the new content URI as a string, or null if the
                        // insert fails; null here gives a null result below.
                        dataString = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,null,null);
                    } catch (Exception e) {}

                    dataUris = dataString == null ? null : new Uri[]{Uri.parse(dataString)};
                }
            }

            results = dataUris;

            valueCallback.onReceiveValue(results);
            // Cleared after delivery so a later result cannot be sent to a callback that has
            // already been answered.
            valueCallback = null;

        }

        else{
            // Result codes other than OK and canceled also deliver null and release the callback.
            valueCallback.onReceiveValue(results);
            valueCallback = null;
        }
    }


    /**
     * The storage write permission is checked only before Android 10, while the camera permission
     * is always required.
     */
    private boolean file_permission() {

        // the app's own folder needs no storage permission, which Android 13 on never grants
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        } else {
            // Both permissions are requested, but the method returns false without waiting for the
            // answer, so this tap opens no chooser.
            ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
            return false;
        }
    }


    // creates a temporary image file in the app's pictures directory
    private File create_image() throws IOException {
        // The timestamp gives a readable prefix; createTempFile adds a random part before ".jpg",
        // so captures within the same second still get distinct files.
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile creates the empty file at once, in the app-specific external pictures
        // folder, which needs no storage permission.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }


    /**
     * Builds the video target in the same pictures folder with a ".3gp" suffix, and
     * createTempFile's random part keeps the names distinct.
     */
    private File create_video() throws IOException {
        @SuppressLint("SimpleDateFormat")
        String file_name = new SimpleDateFormat("yyyy_mm_ss").format(new Date());
        String new_name = "file_"+file_name+"_";
        File sd_directory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(new_name, ".3gp", sd_directory);
    }


    /**
     * Reloads the starting LINK rather than the current URL, so any page the user has moved to is
     * replaced by the first page.
     */
    public void refresh(View view){
        binding.webView.loadUrl(getIntent().getExtras().getString("LINK"));
    }


    /**
     * Closes at once without walking the web history, unlike the hardware back key.
     */
    public void onBack(View view){finish();}

}
