package com.garretor.sendman.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ConvertUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garretor.sendman.R;
import com.garretor.sendman.tools.GlideEngine;

import java.util.List;

public class PictureSelectorUtils {

    /**
     * 相机
     */
    public static void showTakeImage(Activity appCompatActivity) {
        PictureSelector.create(appCompatActivity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .cameraFileName("")    // 重命名拍照文件名、如果是相册拍照则内部会自动拼上当前时间戳防止重复
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isChangeStatusBarFontColor(false)// 是否开启修改状态栏字体颜色
                .setStatusBarColorPrimaryDark(R.color.bar_grey)// 状态栏背景色
                .setUpArrowDrawable(R.drawable.arrow_up)// 设置标题栏右侧Top箭头图标
                .setDownArrowDrawable(R.drawable.arrow_down)// 设置标题栏右侧Down箭头图标
                .isOpenStyleCheckNumMode(false)// 是否开启数字勾选模式
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(false)
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 是否显示 裁剪底部 uCrop toolbar
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(null)// 是否传入已选图片
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.REQUEST_CAMERA);//结果回调onActivityResult code
    }

    /**
     * 多选图片
     */
    public static void showMultImageSelect(Activity appCompatActivity, List<LocalMedia> data,int max) {
        PictureSelector.create(appCompatActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(max)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .cameraFileName("")    // 重命名拍照文件名、如果是相册拍照则内部会自动拼上当前时间戳防止重复
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isChangeStatusBarFontColor(false)// 是否开启修改状态栏字体颜色
                .setStatusBarColorPrimaryDark(R.color.bar_grey)// 状态栏背景色
                .setUpArrowDrawable(R.drawable.arrow_up)// 设置标题栏右侧Top箭头图标
                .setDownArrowDrawable(R.drawable.arrow_down)// 设置标题栏右侧Down箭头图标
                .isOpenStyleCheckNumMode(false)// 是否开启数字勾选模式
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(false)
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 是否显示 裁剪底部 uCrop toolbar
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(data)// 是否传入已选图片
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 展示图片
     */
    public static void showHeardImageSelect(Activity appCompatActivity) {
        PictureSelector.create(appCompatActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .cameraFileName("")    // 重命名拍照文件名、如果是相册拍照则内部会自动拼上当前时间戳防止重复
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isChangeStatusBarFontColor(false)// 是否开启修改状态栏字体颜色
                .setStatusBarColorPrimaryDark(R.color.bar_grey)// 状态栏背景色
                .setUpArrowDrawable(R.drawable.arrow_up)// 设置标题栏右侧Top箭头图标
                .setDownArrowDrawable(R.drawable.arrow_down)// 设置标题栏右侧Down箭头图标
                .isOpenStyleCheckNumMode(false)// 是否开启数字勾选模式
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(false)
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 是否显示 裁剪底部 uCrop toolbar
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(null)// 是否传入已选图片
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 视图录制页面选择视图封面
     */
    public static void showVideoImageSelect(Activity appCompatActivity) {
        PictureSelector.create(appCompatActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .cameraFileName("")    // 重命名拍照文件名、如果是相册拍照则内部会自动拼上当前时间戳防止重复
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isChangeStatusBarFontColor(false)// 是否开启修改状态栏字体颜色
                .setStatusBarColorPrimaryDark(R.color.bar_grey)// 状态栏背景色
                .setUpArrowDrawable(R.drawable.arrow_up)// 设置标题栏右侧Top箭头图标
                .setDownArrowDrawable(R.drawable.arrow_down)// 设置标题栏右侧Down箭头图标
                .isOpenStyleCheckNumMode(false)// 是否开启数字勾选模式
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(false)
                .withAspectRatio(10, 13)// 裁剪比例
                .hideBottomControls(true)// 是否显示 裁剪底部 uCrop toolbar
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(null)// 是否传入已选图片
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 视频选择
     */
    public static void showVideoSelect(Activity appCompatActivity) {
        PictureSelector.create(appCompatActivity)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .cameraFileName("")    // 重命名拍照文件名、如果是相册拍照则内部会自动拼上当前时间戳防止重复
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .previewImage(false)// 是否可预览图片
                .previewVideo(true)
                .enablePreviewAudio(true)//是否预览音频
                .isCamera(true)// 是否显示拍照按钮
                .isChangeStatusBarFontColor(false)// 是否开启修改状态栏字体颜色
                .setStatusBarColorPrimaryDark(R.color.bar_grey)// 状态栏背景色
                .setUpArrowDrawable(R.drawable.arrow_up)// 设置标题栏右侧Top箭头图标
                .setDownArrowDrawable(R.drawable.arrow_down)// 设置标题栏右侧Down箭头图标
                .isOpenStyleCheckNumMode(false)// 是否开启数字勾选模式
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(false)
                .hideBottomControls(true)// 是否显示 裁剪底部 uCrop toolbar
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(null)// 是否传入已选图片
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


}
