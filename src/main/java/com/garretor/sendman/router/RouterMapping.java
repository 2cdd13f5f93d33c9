/*
 * Maps each in-app route to a path string and an integer code, and also exposes the paths as
 * compile-time String constants. Several entries share a path: VideoLife and Video both use
 * /Wlss/Video, ParentCategory and MainPopVip both use /Wlss/Main, and End reuses selfPage's path.
 * The path alone therefore does not identify an entry, but pathCode does. Codes run 0 through 24
 * in declaration order, and End is set apart at 10000.
 */
package com.garretor.sendman.router;

/**
 * 路由路径及其编码，方便管理以及按业务划分
 */
public enum RouterMapping {

    //需打开的Web
    Web("/Wlss/Web",0),
    //产品详情
    ProDetail("/Wlss/ProDetail",1),
    //活动列表
    ActivityList("/Wlss/ActivityList",2),
    //产品一级分类
    ParentCategory("/Wlss/Main",3),
    //产品子级
    ChildCategory("/Wlss/childCategory",4),
    //视频第一界面生活
    VideoLife ("/Wlss/Video",5),
    //视频界面详情
    Video("/Wlss/Video",6),
    //资讯界面
    Notice ("/Wlss/notice",7),
    //消息
    MessageList("/Wlss/message", 8),
    //自主
    selfPage("/Wlss/selfpage",9),
    //跳关注页
    Follow("/Wlss/Follow",10),
    //跳收藏页
    Collect("/Wlss/Collect",11),
    //跳投诉页
    Report("/Wlss/Report",12),
    //跳转投诉举报详情
    ReportContent("/Wlss/ReportContent",13),
    //跳转发布
    EditContent("/Wlss/EditContent",14),
    //开通店铺
    OpenShop("/Wlss/OpenShop",15),
    //开通vip
    RechargeVip("/Wlss/RechargeVip",16),
    //主页弹开vip
    MainPopVip("/Wlss/Main",17),
    //个人主页粉丝
    Fans("/Wlss/Fans",18),
    //我的个人信息
    MycenterInfo("/Wlss/MycenterInfo",19),
    //添加商品
    liveaddproduct("/Wlss/liveaddproduct",20),
    //粉丝列表
    fanslist("/Wlss/fanslist",21),
    //直播推流
    Live("/Wlss/Live",22),
    Shop("/Wlss/Shop", 23),
    //视频点赞
    VideoLike("/Wlss/videoLike",24),


    /**
     * End uses code 10000, outside the 0–24 range of the real routes, and shares the selfpage
     * path.
     */
    End("/Wlss/selfpage",10000);

    /**
     * Public and not final, so any caller can reassign it on the single enum instance, and the new
     * value is then seen everywhere.
     */
    public String path;

    public int pathCode;

    RouterMapping(String path, int pathCode){
        this.path = path;
        this.pathCode = pathCode;
    }

    /**
     * Unlike the enum fields, these are compile-time constants, so they can appear in annotation
     * values and switch case labels. Each equals the path of its matching entry. VIDEO and
     * MAINPAGE each cover two entries.
     */
    public static final String WEB = "/Wlss/Web";
    public static final String PRODETAIL = "/Wlss/ProDetail";
    public static final String ACTIVITYLIST = "/Wlss/ActivityList";
    public static final String MAINPAGE = "/Wlss/Main";
    public static final String CHILDCATEGORY = "/Wlss/childCategory";
    public static final String VIDEO = "/Wlss/Video";
    public static final String NOTICE = "/Wlss/notice";
    public static final String MESSAGELIST = "/Wlss/message";
    public static final String SELFPAGE = "/Wlss/selfpage";
    public static final String FOLLOW = "/Wlss/Follow";
    public static final String COLLECT = "/Wlss/Collect";
    public static final String REPORT = "/Wlss/Report";
    public static final String REPORTCONTENT = "/Wlss/ReportContent";
    public static final String EDITCONTENT = "/Wlss/EditContent";
    public static final String OPENSHOP = "/Wlss/OpenShop";
    public static final String RECHARGEVIP = "/Wlss/RechargeVip";
    public static final String FANS = "/Wlss/Fans";
    public static final String MYCENTERINFO = "/Wlss/MycenterInfo";
    public static final String LIVEADDPRODUCT = "/Wlss/liveaddproduct";
    public static final String FANSLIST = "/Wlss/fanslist";
    public static final String LIVE = "/Wlss/Live";
    public static final String SHOP = "/Wlss/Shop";
    public static final String VIDEO_LIKE = "/Wlss/videoLike";

}
