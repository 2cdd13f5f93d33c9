/*
 * Collects callback and listener contracts as nested interfaces of one holder class, so callers
 * name them as InterFaces.name. Most pair a success method, often given a raw, untyped List, with
 * a faild method that sometimes carries a message. The rest are UI listeners for item clicks,
 * dialogs, popup windows, alerts and touch positions. Data reaches an implementation only through
 * these methods, and with a raw List or Map the implementer must cast the elements to whatever
 * type the caller put in.
 */
package com.garretor.sendman.interFace;

import android.util.SparseArray;
import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * 关于共用的接口
 */

public class InterFaces {


    public interface interGetListForLanYa{

        /**
         * The List is raw, so only the calling code fixes the element type, and a wrong cast fails
         * at runtime inside the implementation.
         */
        void success(List jsonElements);

        void faild();
    }


    //关于我们
    public interface interAboutUs {

        void success(List jsonElements);

        void faild();
    }

    //检测微信支付结果
    public interface interCheckWeiXinPay {

        /**
         * Implementations handle five outcomes: a success with only a pay type, three success
         * variants that each get a prepay id and a message, and a failure with a message.
         */
        void success(String payType);
        void successAlipayNew(String prepayId, String msg);
        void successMinipay(String prepayId, String msg);
        void faild(String msg);
        void successEpay(String prepayId, String msg);
    }

    //添加地址
    public interface interAddAddress {

        /**
         * Only a success method exists, and it receives the new id as a String; no failure path is
         * declared here.
         */
        void success(String id);
    }

    public interface interGetAreaList {
        void success(List jsonElements);
        void faild();
    }

    //微信支付成功后进行的操作
    public interface interWeiXinPaySuccessDo {
        void success(String payType);

        void faild();
    }

    //绑定手机
    public interface interBindPhone {

        void success();

        void faild(String msg);
    }

    //跑男社区
    public interface interGetCommnuityListModel {
        /**
         * Declares only a failure method; this interface has no success callback.
         */
        void faild();
    }

    //适用分类
    public interface interGetTitleList {

        void success(List jsonElements);

        void faild();
    }

    //红点置顶
    public interface interGetTopTitle {

        void success(List jsonElements);

        void faild();
    }

    public interface interRegist {
        void success();
        void faild(String msg);
    }
    public interface interGetValidCode {
        void success();
        void faild(String msg);
    }

    //分类左右联动
    public interface interGetList {

        void success(List jsonElements);

        void faild();
    }

    //云店铺-写底部等
    public interface interKuaiDianThreeFenLei {

        void success(List jsonElements);

        void faild();
    }

    //根据这个经纬度寻找底下最近的点....

    public interface interGetAddressByLocation{
        void success(List searchBeans);
        void faild();
    }

    //检测短信验证码
    public interface intercheckValidCodeForgetPsw {

        void success();

        void faild();
    }

    public interface OnFoodItemClickListenerNew {
        /**
         * Reports the group position, whether the click came from the cart, and the image view
         * involved.
         */
        void onItemClickItem(int group_pos,boolean isCart,View imageView);

        void onItemClickItemGuiGe(int pos);
    }
    public interface onClickItemLPP2 {

        /**
         * All arguments are positional and several share a type: price, weight and guiGeprice are
         * all double. Swapped arguments therefore compile without error.
         */
        void onClickLpp(String productId, String name, double price, int count, String gg, int cateId, int pid, double weight,double guiGeprice);

    }
    public interface onClickItemLPP  {
        /**
         * Unlike onClickItemLPP2, the group position comes first. stock, bulkSupply, isSelf and
         * product_count are all int, so the argument order must be kept exactly.
         */
        void onClickLpp(int groupPos,String productId, String logo, double price, int stock, String name, int bulkSupply, int isSelf, String spec, int product_count);
    }

    public interface interSparseArray {

        void success(SparseArray sparseArray);

        void faild();
    }

    public interface interLogin {
        void success();
        void faild(String msg);
    }

    public interface interBaseModel {

        void success();

        void faild(String msg);
    }

    public interface interStringReturn {

        void success(String string);

        void faild();
    }




    public interface interFenLeiInfos{
        void success(List jsonElements);

        void faild();
    }
    public interface interGetDisCountCard {
        void success(List jsonElements);

        void faild();
    }

    //根据经纬度搜索
    public interface interSearchAddress {

        void success(List searchBeans);

        void faild();
    }

    public interface interSearchAroundMers {

        void success(List searchBeans);

        void faild();
    }

    public interface interGetMinePage {
        void success(List jsonElements);
        void faild();
    }

    public interface interGetMainPage {
        void success(List jsonElements);
        void faild();
    }

    public interface dismissCallBack {
        void callBack();
    }

    public interface closePopurwindow {

        void closePopurWindow(String name, String phone );
    }

    public interface closePopurwindowNew {

        /**
         * Extends the closePopurwindow callback with an extra string and an int type alongside the
         * name and phone.
         */
        void closePopurWindow(String name, String phone ,String extra,int type);
    }

    public interface onItemClickForPopupWindow {

        void onItemClickForPopupWindow(String name, String phone );

    }

    public interface interGetPayWay {
        void success(List searchBeans);
        void faild();
    }

    public interface interCaiNiXiHuan {
        void success(List jsonElements);

        void faild();
    }

    public interface getLists{

      /**
       * Each element of the outer list is itself a raw List.
       */
      void  success(List<List> lists);

      void faild();
    }
    //模糊搜索的接口
    public interface hotSearch{
        void success(List jsonElements);
        void faild();
    }

    public interface tuangouSearch{
        void success(List jsonElements);
        void faild();
    }

    public interface  OnAlterListener {

        void positive();

        void nagative();
    }

    public interface  onTouchDone {
        void down(float rawY);

        void up(float rawY);
    }

    public interface interKuaiDianSearch {
        void success(List datas);
        void faild();
    }

    public interface interYuYueSearch {
        void success(List datas);
        void faild();
    }

    //团团购首页界面的三级分类
    public interface interTuanGouThreeFenLei {
        void success(List datas);
        void faild();
    }
    public interface interGetTuanGouList {
        void success(List datas);
        void faild();
    }

    public interface interGetYuYueList {
        void success(List datas);
        void faild();
    }

    public interface interGetKDList {
        void success(List datas);
        void faild();
    }

    public interface OnDialogClickListenerNew{
        void onOk(String phone);
        void jumpWeb();
        void onCancel();
    }

    public interface OnDialogClickListenerKeFu{
        /**
         * Unlike OnDialogClickListenerNew, the web jump receives its URL, and the phone action is
         * named onPhone rather than onOk.
         */
        void onPhone(String phone);
        void jumpWeb(String url);
        void onCancel();
    }

    public interface OnItemClickListenerChooseTime{
        void onItemClick();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemClickCheckBigImgListener {
        /**
         * Both indices are ints and smallImgPosition comes first, so the two must not be swapped.
         */
        void onItemClick( int smallImgPosition ,int position);
    }

    //跑绵羊获取经纬度
    public interface OnGetCommunityMap {
        /**
         * The Map is raw, so the implementer must cast its keys and values.
         */
        void success(Map map);

        void faild();
    }

    public interface OnAdapterClickListener<T> {
        /**
         * This is the only generic listener here: it passes the clicked view and the item typed as
         * T, so no cast is needed.
         */
        void onAdapterClick(View clickView, T item);
    }

    public interface gridAdd{
        /**
         * Receives the view, its position, the price, cate_id and product_weight. price and
         * product_weight are both double, so their order matters.
         */
        void add(View view, int pos, double price, int cate_id, double product_weight);
    }

}
