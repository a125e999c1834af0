/*
 * Collects a new family member's avatar, name, relation, sex and birthday, then uploads the avatar
 * and registers the member on the server. onCreate asks for camera and storage permission, and the
 * result gates the avatar menu. A camera or gallery result goes to cropPhoto, whose square crop is
 * written to a fresh file that becomes both the preview and the upload. Submitting checks the
 * fields, uploads that file, stores the returned path in uploadPath and then calls addFamily,
 * which posts the form and sets result code 100 for the calling list screen.
 */
package com.ly.tqdoctor.activity.file;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ly.tqdoctor.R;
import com.ly.tqdoctor.activity.BaseActivity;
import com.ly.tqdoctor.constant.Constant;
import com.ly.tqdoctor.constant.TqDoctorParams;
import com.ly.tqdoctor.joggle.NetBackListener;
import com.ly.tqdoctor.util.HttpConnectionUtil;
import com.ly.tqdoctor.util.TqDoctorAppKeyBoardMgr;
import com.ly.tqdoctor.util.TqDoctorAppManager;
import com.ly.tqdoctor.util.TqDoctorFileProvider;
import com.ly.tqdoctor.wight.pop.MenuDialog;
import com.bradedex.community.utils.image.GlideCircleTransform;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonAddAct extends BaseActivity {

    ScrollView scrollView;

    ImageView img_head;
    EditText et_name;

    TextView txt_nickname;
    TextView txt_sex;
    TextView txt_birthday;


    /**
     * Request codes that onActivityResult uses to tell the camera, gallery and crop results apart;
     * CODE_PERMISSION tags the runtime permission request.
     */
    private final int CODE_PIC = 0;
    private final int CODE_CAMERA = 1;
    private final int CODE_CROP = 3;
    private final int CODE_PERMISSION = 4;

    /**
     * True only once camera and storage permission are both held, or on pre-M devices; while false
     * the avatar menu shows a toast instead of opening.
     */
    private boolean FLAG_PERMISSION = false;
    /**
     * cameraUri is the file handed to the camera and read back when the photo returns; cropUri
     * points at the crop output file that the preview loads.
     */
    private Uri cameraUri, cropUri;


    @Override
    protected int contentViewId() {
        return R.layout.act_file_persons_add;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TqDoctorAppManager.getInstance().addActivity(this);
        setTitle("添加家庭成员");
        showBackbtn(true);
        scrollView = findViewById(R.id.scrollView);
        img_head = findViewById(R.id.img_head);
        et_name = findViewById(R.id.et_name);
        txt_nickname = findViewById(R.id.txt_nickname);
        txt_sex = findViewById(R.id.txt_sex);
        txt_birthday = findViewById(R.id.txt_birthday);
        et_name.requestFocus();
        obtainPermission();
    }

    public void onClick(View view) {
        // isFastClick drops rapid repeat taps, and the keyboard is hidden before any dialog opens
        // over the form.
        if (isFastClick()) return;
        TqDoctorAppKeyBoardMgr.hideInputMethod(this);
        switch (view.getId()) {
            case R.id.img_head:
                if (!FLAG_PERMISSION) {
                    showToast("请先获取权限");
                    return;
                }
                // Item positions follow the order of the labels after the title: 0 opens the
                // camera and 1 opens the gallery.
                MenuDialog dialog = new MenuDialog(getBaseContext(), "选择图片", "拍照", "从本地选择");
                dialog.setItemListener(position -> {
                    switch (position) {
                        case 0:
                            openCamera();
                            break;
                        case 1:
                            openPhoto();
                            break;
                        default:
                            break;
                    }
                });
                dialog.show(scrollView);
                break;
            case R.id.txt_nickname:
                // The chosen label text is written as-is into txt_nickname, and addFamily later
                // sends that text as the "relation" value.
                MenuDialog relationDialog = new MenuDialog(getBaseContext(), "请选择关系", "丈夫", "儿子", "女儿", "父亲", "母亲", "公公", "婆婆");
                relationDialog.show(scrollView);
                relationDialog.setItemListener(position ->
                        txt_nickname.setText(relationDialog.getmItems()[position])
                );
                break;
            case R.id.txt_sex:
                MenuDialog sexDialog = new MenuDialog(getBaseContext(), "选择性别", "男", "女");
                sexDialog.setItemListener(position ->
                        txt_sex.setText(sexDialog.getmItems()[position])
                );
                sexDialog.show(scrollView);
                break;
            case R.id.txt_birthday:
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // The picker starts on today, and its month is zero-based, hence month + 1;
                // picking 5 March 2000 gives month 2 and the text "2000-3-5", without zero
                // padding.
                new DatePickerDialog(this, (view1, year, month, dayOfMonth) -> txt_birthday.setText(String.format("%d-%d-%d", year, month + 1, dayOfMonth)), calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
                break;
            case R.id.txt_add:
                // validFile turns true only when a crop returns RESULT_OK. cropPhoto resets it,
                // so a cancelled crop also blocks submission.
                if (!validFile) {
                    showToast("请选择头像");
                    return;
                }
                // The checks run in on-screen order, and the first empty field shows its toast and
                // stops the submission.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    showToast("请输入对方的昵称");
                    return;
                }
                if (TextUtils.isEmpty(txt_nickname.getText().toString())) {
                    showToast("请选择对方的称呼");
                    return;
                }
                if (TextUtils.isEmpty(txt_sex.getText().toString())) {
                    showToast("请选择对方的性别");
                    return;
                }
                if (TextUtils.isEmpty(txt_birthday.getText().toString())) {
                    showToast("请选择对方的生日");
                    return;
                }

                // The cropped file is uploaded first; only a success with result code "1" stores
                // the returned path and goes on to addFamily.
                HttpConnectionUtil.uploadFile(uploadFile, Constant.fileUpload, new NetBackListener() {
                    @Override
                    public void onSuccess(boolean success, String info, String msg) {
                        if (success) {
                            if ("1".equals(getResultCode(msg))) {
                                uploadPath = getResultData(msg);
                                addFamily();
                            } else
                                showToast(getResultMsg(msg));
                        } else
                            showToast(getResultMsg(msg));
                    }

                    @Override
                    public void onFail(String info) {

                    }
                });
                break;
        }
    }

    /**
     * 获取权限
     */
    private List<String> list;

    /**
     * On API 23 and above this collects only the permissions not yet granted; if none are missing
     * the flag is set at once, otherwise the answer arrives in onRequestPermissionsResult. Below
     * API 23 permissions are granted at install time, so the flag is set directly.
     */
    private void obtainPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            list = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (list.size() != 0) {
                requestPermissions(list.toArray(new String[list.size()]), CODE_PERMISSION);
            } else {
                FLAG_PERMISSION = true;
            }
        } else {
            FLAG_PERMISSION = true;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("test", Arrays.toString(grantResults));
        for (int i = 0; i < grantResults.length; i++)
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                FLAG_PERMISSION = false;
                return;
            }
        FLAG_PERMISSION = true;
    }

    /**
     * 调用相机
     */

    private void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraUri = TqDoctorFileProvider.getUriForFile(this, getResources().getString(R.string.tq_doctor_fileprovider), file);
        } else {
            cameraUri = Uri.fromFile(file);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(cameraIntent, CODE_CAMERA);
    }

    /**
     * 打开相册
     */


    private void openPhoto() {
        // Opens the gallery picker; the chosen image URI comes back in data.getData() under
        // CODE_PIC.
        Intent cameraIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(cameraIntent, CODE_PIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so a cancelled crop leaves validFile at the false value
        // set by cropPhoto.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case CODE_CAMERA:
                    // The camera's own copy of the URI in data is not used; the URI that was
                    // handed to it in openCamera is read instead.
                    cropPhoto(cameraUri);
                    break;
                case CODE_PIC:
                    cropPhoto(data.getData());
                    break;
                case CODE_CROP:
                    try {
                        // The flag is set before the preview load. If loading fails, Glide shows
                        // the default person drawable with the same circular transform.
                        validFile = true;
                        Log.d("test", "uri:" + cropUri);
                        //获取裁剪后的图片，并显示出来
                        Glide.with(this).load(cropUri).apply(RequestOptions.errorOf(R.drawable.ic_tq_doctor_person_def).transform(new GlideCircleTransform(this))).into(img_head);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
    }

    /**
     * 裁剪图片
     */

    boolean validFile = false;
    /**
     * Crop output file, replaced on every crop; the submit branch uploads it.
     */
    File uploadFile;
    /**
     * Server path returned by the upload; addFamily does nothing while it is empty.
     */
    String uploadPath = "";

    /**
     * Each crop gets a new timestamped file, created empty so the crop app can write into it.
     * validFile is reset here, and uploadFile and cropUri are set together so that the preview and
     * the upload always refer to the same file.
     */
    private void cropPhoto(Uri uri) {
        Log.d("test", "uri:" + uri.toString());
        File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + "cropImage.jpg");
        if (file.exists())
            file.delete();
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        // Lets the crop app read the content URI that the camera's FileProvider produced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        validFile = false;
        uploadFile = file;
        cropUri = Uri.fromFile(file);
        cropIntent.setDataAndType(uri, "image/*");
        //设置裁剪
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("scale", true);
        //裁剪后图片保存路径
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra("output", cropUri);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true); //no face detection
        startActivityForResult(cropIntent, CODE_CROP);
    }

    /**
     * Sends the form together with the uploaded photo path and the user's phone from
     * TqDoctorParams. On result code "1" it sets result 100, which PersonsAct checks to reload its
     * list; the screen itself stays open.
     */
    public void addFamily() {
        if (TextUtils.isEmpty(uploadPath))
            return;
        Map<String, String> params = new HashMap<>();
        params.put("phone", TqDoctorParams.getInstance().getPhone());
        params.put("name", et_name.getText().toString());
        params.put("sex", txt_sex.getText().toString());
        params.put("photoUrl", uploadPath);
        params.put("relation", txt_nickname.getText().toString());
        params.put("birthday", txt_birthday.getText().toString());
        showLoading();
        HttpConnectionUtil.getHttp(this).postRequset(Constant.addFamily, null, params,
                new NetBackListener() {
                    @Override
                    public void onSuccess(boolean success, String info, String msg) {
                        if (success) {
                            if ("1".equals(getResultCode(msg
                            ))) {
                                setResult(100);
                                showToast("添加成功", 1000L);

                            } else {
                                showToast(getResultMsg(msg));
                            }

                        } else {
                            // When success is false, the raw msg is shown rather than a message
                            // parsed out of it.
                            showToast(msg);

                        }
                        // The loading dialog is dismissed on every onSuccess path, after any
                        // toast.
                        dismissLoading();
                    }

                    @Override
                    public void onFail(String info) {
                        dismissLoading();
                        showToast(info);
                    }
                });
    }

    private void initDialog() {
    }

}
