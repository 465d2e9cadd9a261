/*
 * Shows a contact screen whose background image URL comes from the server, and lets the user dial
 * the service number through a dialog, copy the service_weixin string to the clipboard, or save
 * the loaded image to the gallery. onCreate builds the action bar, starts the background request,
 * then wires the three click handlers. The request callback sets the image view and starts a
 * separate bitmap download that fills mQRCodeBitmap. The save handler reads that field, so saving
 * works only after the download succeeds.
 */
package com.galravel.insurance.module.main.ui.activity;

import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.galravel.insurance.R;
import com.galravel.insurance.module.BaoaApi;
import com.galravel.insurance.module.main.api.MainApi;
import com.galravel.insurance.module.main.bean.ContactUsBg;
import com.galravel.insurance.net.listener.HttpResponseListener;
import com.galravel.insurance.widget.dialog.DialPhoneDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhongan.appbasemodule.ui.ActionBarPanel;
import com.zhongan.appbasemodule.ui.ActivityBase;
import com.zhongan.appbasemodule.ui.widget.ToastUtil;
import com.zhongan.appbasemodule.utils.FrescoUtil;
import com.zhongan.appbasemodule.utils.ImageUtil;

import java.util.List;

public class ContactUsActivity extends ActivityBase {
    private static final String TAG = ContactUsActivity.class.getSimpleName();

    /**
     * Index 0 matches the back icon because it is the only item added to the left panel in
     * setActionBarPanel.
     */
    static final int PANEL_BACK = 0;
    ActionBarPanel.BasePanelAdapter left_panel;

    TextView tvDialPhone;

    MainApi mMainApi;
    SimpleDraweeView mSimpleDraweeView;
    /**
     * Stays null until the Fresco bitmap callback succeeds; a failed or empty load leaves it null,
     * and the save button treats null as not ready yet.
     */
    Bitmap mQRCodeBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        showActionBar(true);
        setActionBarTitle("联系我们");
        setActionBarPanel();

        // Must be assigned before initData runs, because initData calls it directly.
        mMainApi = BaoaApi.getInstance().getMainApi();
        initData();

        mSimpleDraweeView = findViewById(R.id.bg_ContactUs);

        tvDialPhone = findViewById(R.id.tv_dialPhone);
        tvDialPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialPhoneDialog dialPhoneDialog = DialPhoneDialog
                        .create(getResources().getString(R.string.service_phonenumber));
                dialPhoneDialog.show(getSupportFragmentManager());
            }
        });

        findViewById(R.id.tv_Service_Wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCopy(v);
            }
        });

        findViewById(R.id.tv_Save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap before the asynchronous bitmap download has finished, and
                // shows a wait message instead of saving.
                if(mQRCodeBitmap!=null){
                    // The path is built from the external cache directory plus a fixed file name,
                    // so every save passes the same path to ImageUtil.
                    ImageUtil.saveImageToGallery(ContactUsActivity.this,mQRCodeBitmap,ContactUsActivity.this.getExternalCacheDir() + "/myQRImage.jpg");
                    ToastUtil.showShortToast(ContactUsActivity.this,"已保存二维码到相册!",getResources().getDrawable(R.mipmap.yes));
                }else {
                    ToastUtil.showShortToast(ContactUsActivity.this,"请等待二维码加载成功!",getResources().getDrawable(R.mipmap.error));
                }
            }
        });
    }

    public void onClickCopy(View v) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
        cm.setText(getResources().getString(R.string.service_weixin));
        ToastUtil.showShortToast(this,"已复制到剪切板",getResources().getDrawable(R.mipmap.yes));
    }

    private void initData() {
        mMainApi.getContactUsBackground(new HttpResponseListener<List<ContactUsBg>>() {
            @Override
            public void onResponse(List<ContactUsBg> contactUsBgs) {
                // A null or empty list leaves the view without an image and mQRCodeBitmap null, so
                // later save taps keep showing the wait toast.
                if (contactUsBgs == null || contactUsBgs.size() < 1) {
                    return;
                }
                // Only the first entry is used. The same URL is shown in the view and fetched
                // again as a Bitmap, because the view does not hand back its decoded image.
                mSimpleDraweeView.setImageURI(Uri.parse(contactUsBgs.get(0).getImgPath()));
                FrescoUtil.getBitmapByUrl(contactUsBgs.get(0).getImgPath(), ContactUsActivity.this, new FrescoUtil.GetBitmapListener() {
                    @Override
                    public void onSuccess(Bitmap bmp) {
                        mQRCodeBitmap = bmp;
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }

            // Errors are ignored, which gives the same result as an empty response.
            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
    }

    public void setActionBarPanel() {
        /*准备左面板的item*/
        left_panel = new ActionBarPanel.BasePanelAdapter(this, ActionBarPanel.PanelType.LEFT);
        Drawable leftDrawable = ContextCompat.getDrawable(ContactUsActivity.this, R.mipmap.icon_login_back);
        left_panel.addPanelItem(leftDrawable, null);
        left_panel.showItem(PANEL_BACK,true);
        // No right panel is passed, so the listener only sees left-panel clicks and closes the
        // screen when index PANEL_BACK is tapped.
        setActionBarPanel(left_panel, null, new ActionBarPanel.BasePanelAdapter.onItemClickListener() {
            @Override
            public void onItemClick(
                    ActionBarPanel.PanelType type, ActionBarPanel.BasePanelAdapter adapter, View view, int i) {
                if (type == ActionBarPanel.PanelType.LEFT) {
                    if (i == PANEL_BACK) {
                        finish();
                    }
                }
            }
        });
    }

}
