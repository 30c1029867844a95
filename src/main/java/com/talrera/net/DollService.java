/*
 * Declares the app's HTTP API as a Retrofit interface: each method maps one server endpoint to a
 * typed Call, and Retrofit builds the request from the annotations. The caller owns each returned
 * Call and must run it with execute() or enqueue(); a Call runs only once, so a retry needs
 * clone(). Most replies are wrapped in BaseEntity<T>, but a few (GreetingBean, AddressEntity,
 * RegionWrap, FloatIconBean, JSONObject) are parsed bare by whatever converter is registered.
 * Paths are relative, so they resolve against the base URL the Retrofit instance was built with.
 * Several endpoints take sessionId as an explicit query parameter, while others take no session
 * argument at all.
 */
package com.talrera.net;

import com.talrera.bean.AfterSaleBean;
import com.talrera.bean.ChargeWardInfo;
import com.talrera.bean.FinishTaskInfo;
import com.talrera.bean.FreeRoomInfo;
import com.talrera.bean.NewUserThematicEntity;
import com.talrera.bean.NotRechargeDataEntity;
import com.talrera.bean.SignAwardInfo;
import com.talrera.bean.ZpInfo;
import com.talrera.bean.address.Address;
import com.talrera.bean.address.RegionWrap;
import com.talrera.bean.address.TownEntity;
import com.talrera.bean.agroa.AgroaGiftList;
import com.talrera.bean.agroa.AgroaListBean;
import com.talrera.bean.card.CardAlbumInfo;
import com.talrera.bean.card.CardAmountInfo;
import com.talrera.bean.card.CardIdentifyInfo;
import com.talrera.bean.card.CardInfo;
import com.talrera.bean.card.CardSeriesInfo;
import com.talrera.bean.card.CardTaskListInfo;
import com.talrera.bean.card.CardUpInfo;
import com.talrera.bean.chip.DollChipBagInfo;
import com.talrera.bean.chip.DollChipListInfo;
import com.talrera.bean.chip.RoomChipInfo;
import com.talrera.bean.coin.BillsBean;
import com.talrera.bean.coin.CardWrapNew;
import com.talrera.bean.coin.CouponBean;
import com.talrera.bean.coin.HoldMachine;
import com.talrera.bean.coin.MyLeBiBean;
import com.talrera.bean.coin.PayAgentRecordBean;
import com.talrera.bean.coin.QuickPayInfo;
import com.talrera.bean.dolls.AddressEntity;
import com.talrera.bean.dolls.Announcement;
import com.talrera.bean.dolls.DollsCatchRecordEntityNew;
import com.talrera.bean.dolls.DollsDetailsEntity;
import com.talrera.bean.dolls.DollsExchangeInfo;
import com.talrera.bean.dolls.Logistic;
import com.talrera.bean.dolls.OrderEntity;
import com.talrera.bean.im.RegisterPackage;
import com.talrera.bean.main.AdServiceInfo;
import com.talrera.bean.main.BannerBaseInfo;
import com.talrera.bean.main.DollTypeInfo;
import com.talrera.bean.main.FinaBaseInfo;
import com.talrera.bean.main.FloatIconBean;
import com.talrera.bean.main.GameRestoreMode;
import com.talrera.bean.main.HomeIconInfo;
import com.talrera.bean.main.LoginSignInfo;
import com.talrera.bean.main.MainBaseDolls;
import com.talrera.bean.main.PlayingGameInfo;
import com.talrera.bean.main.ReserveBaseInfo;
import com.talrera.bean.other.AppSwitch;
import com.talrera.bean.other.AvatarPendantInfo;
import com.talrera.bean.other.CardTaskGetInfo;
import com.talrera.bean.other.CollectedDoll;
import com.talrera.bean.other.Data;
import com.talrera.bean.other.DollWrap;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.ExchangePlan;
import com.talrera.bean.other.Express;
import com.talrera.bean.other.FlipCardInfo;
import com.talrera.bean.other.FlipCardJCInfo;
import com.talrera.bean.other.FlipCardRecordInfo;
import com.talrera.bean.other.GlobalNoticeData;
import com.talrera.bean.other.GreetingBean;
import com.talrera.bean.other.HomeAnimation;
import com.talrera.bean.other.IPV6Info;
import com.talrera.bean.other.LotteryResultInfo;
import com.talrera.bean.other.MessageTemplate;
import com.talrera.bean.other.OpeaData;
import com.talrera.bean.other.OrderInfo;
import com.talrera.bean.other.PayPostageTypeEntity;
import com.talrera.bean.other.PersonaAvatarInfo;
import com.talrera.bean.other.PhoneBind;
import com.talrera.bean.other.Player;
import com.talrera.bean.other.PostageCoinItem;
import com.talrera.bean.other.RankEntity;
import com.talrera.bean.other.RankTipEntity;
import com.talrera.bean.other.ReciveEggInfo;
import com.talrera.bean.other.RecommendInfo;
import com.talrera.bean.other.RecruitShare;
import com.talrera.bean.other.ScRcordBean;
import com.talrera.bean.other.SecBanner;
import com.talrera.bean.other.TaskYIngliuBean;
import com.talrera.bean.other.ShangChiBean;
import com.talrera.bean.other.ShareSuccessBean;
import com.talrera.bean.other.StyleDollWrap;
import com.talrera.bean.other.ThemeEntity;
import com.talrera.bean.other.TryOrderInfo;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.bean.other.UserInfo;
import com.talrera.bean.other.WaWaListBaseData;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.bean.other.WxFeedBackInfo;
import com.talrera.bean.wawajiLive.AudienceBaseInfo;
import com.talrera.bean.wawajiLive.GameResultHttpInfo;
import com.talrera.bean.wawajiLive.GiveUpKeepEntity;
import com.talrera.bean.wawajiLive.LotteryEntity;
import com.talrera.bean.wawajiLive.NoviceHoldMachine;
import com.talrera.bean.wawajiLive.PlayTypeEntity;
import com.talrera.bean.wawajiLive.RedPacketConfig;
import com.talrera.bean.wawajiLive.RoomInfo;
import com.talrera.bean.xml.Distributor;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.PayConfigInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DollService {

    /**
     * 退出登录
     */
    @GET("user/login/outLogin")
    Call<BaseEntity<JSONObject>> logOut();

    /**
     * 获取用户信息
     */
    @GET("userController/myPersonalCenter")
    Call<BaseEntity<UserInfo>> reqUserInfo(@Query("sessionId") String sessionId);

    /**
     * 获取用户娃娃机列表
     *
     * @param userid 用户id
     * @param start  从第几个开始
     * @return
     */
    @GET("roomController/userdolls")
    Call<BaseEntity<UserDollsEntity>> reqUserDolls(@Query("userid") String userid, @Query("start") int start, @Query("pageSize") int pageSize);

    /**
     * 获取用户邮递列表
     *
     * @param orderParam 订单状态
     * @param pageSize   每页数量
     * @return
     */
    @GET("order/newOrderList")
    Call<BaseEntity<OrderInfo>> requestAllOrder(@Query("sessionId") String sessionId, @Query("status") String orderParam, @Query("page") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取用户填写的收货地址
     */
    @GET("user/address/addressList")
    Call<AddressEntity> requestUserAddress();

    /**
     * 获取默认收货地址
     */
    @GET("user/address/getAddress")
    Call<BaseEntity<Address>> getDefaulAddr();

    /**
     * 删除用户填写的收货地址
     *
     * @param ids 地址的ID
     */
    @GET("user/address/addressDel")
    Call<BaseEntity> requestDelUserAddress(@Query("addressIds") String ids);

    /**
     * The map is sent as the request body, serialized by the registered converter, so the server
     * sees exactly the keys the caller puts in it. alterAddress further down uses the same
     * Map<String, String> body shape for the update endpoint, and both return an untyped
     * JSONObject payload inside BaseEntity.
     */
    @POST("user/address/addressAdd")
    Call<BaseEntity<JSONObject>> addAddress(@Body Map<String, String> map);

    /**
     * 消息模板
     */
    @GET("message/messageTemplate")
    Call<BaseEntity<MessageTemplate>> requestMessageTemplate();

    /**
     * 获取某娃娃机房间内未提交的娃娃
     */
    @GET("order/order/orderList")
    Call<BaseEntity<DollWrap>> reqUserDolls2(@Query("catchId") String id, @Query("source") int source, @Query("status") int status, @Query("pageSize") int pageSize);

    /**
     * 获取可以兑换积分的娃娃
     */
    @GET("order/order/canExchangeOrder")
    Call<BaseEntity<DollWrap>> reqConvertPointDoll();

    /**
     * 兑换娃娃为积分
     *
     * @return
     */
    @POST("order/exchange/convertDollScore")
    Call<BaseEntity<JSONObject>> reqConvertCredit(@Body Map<String, String> map);

    /**
     * 扭蛋次数列表
     *
     * @return
     */
    @GET("show/room/lotteryPool")
    Call<BaseEntity<ShangChiBean>> reqShangChi(@Query("dollId") String id);

    /**
     * 开蛋
     *
     * @param id 扭蛋池id
     * @return
     */
    @GET("order/lottery/open")
    Call<BaseEntity<LotteryResultInfo>> openLottery(@Query("dollId") String id);

    /**
     * Shares the dollId query name with reqShangChi and openLottery, so one pool id drives listing
     * the pool, opening it and reading its records. Example: dollId "42" gives
     * order/lottery/record?dollId=42.
     */
    @GET("order/lottery/record")
    Call<BaseEntity<ScRcordBean>> reqScRecordList(@Query("dollId") String id);

    /**
     * Sends both ids; if one of them is null, Retrofit leaves it out, so the request still goes
     * out with only the other id. This differs from getBaseRoomInfo below, which uses a separate
     * path, takes only roomId and answers with RoomInfo rather than WaWaListInfo.
     */
    @GET("sys/api/machineinfo")
    Call<BaseEntity<WaWaListInfo>> reqRoomInfo(@Query("roomId") String roomId, @Query("dollId") String dollId);

    @Deprecated
    @GET("roomController/roomInfo")
    Call<BaseEntity<RoomInfo>> getBaseRoomInfo(@Query("roomId") String roomId);

    /**
     * 获取banner列表
     */
    @GET("show/banner/list")
    Call<BaseEntity<BannerBaseInfo>> reqBanner();

    /**
     * 获取首页数据
     */
    @GET("show/banner/centerBanner")
    Call<BaseEntity<SecBanner>> reqSeckill(@Query("sessionId") String sessionId, @Query("platform") String platform, @Query("version") String version, @Query("showType") int showType);

    /**
     * 获取首页公告数据
     */
    @GET("show/popUp/bulletinList")
    Call<BaseEntity<Announcement>> reqAnnounce();

    /**
     * 获取娃娃机列表
     *
     * @param dollType 娃娃机类型
     */
    @GET("show/home/dollList")
    Call<BaseEntity<MainBaseDolls>> reqMachineList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("dollType") String dollType);

    /**
     * Takes the same paging pair and returns the same MainBaseDolls type as reqMachineList, so
     * list parsing code can be shared; only the filter differs, a free-text condition instead of a
     * dollType. Retrofit URL-encodes the text, so pageNo 1, pageSize 20 and condition "big bear"
     * become show/home/dollSearch?pageNo=1&pageSize=20&condition=big%20bear.
     */
    @GET("show/home/dollSearch")
    Call<BaseEntity<MainBaseDolls>> reqMainSearchList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("condition") String condition);

    /**
     * 获取娃娃机列表
     */
    @GET("show/room/list")
    Call<BaseEntity<WaWaListBaseData>> reqRoomList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("dollId") String dollId);

    /**
     * 离开房间
     */
    @GET("show/room/out")
    Call<BaseEntity<String>> outRoom(@Query("roomId") String roomId, @Query("dollId") String dollId);

    @GET("Tenants/{tenant}/robots/visitor/greetings/app")
    Call<GreetingBean> reqGreeting(@Path("tenant") String tenant);

    /**************************************logistics********************************************/

    /**
     * 获取物流信息
     */
    @GET("logistics/index")
    Call<BaseEntity<Logistic>> queryLogistics(@Query("app") String app, @Query("submitId") String submitId, @Query("business") String business, @Query("send_id") String sendId);

    /**
     * 获取充值优惠券
     */
    @GET("charge/coupon/chargeCoupon")
    Call<BaseEntity<CouponBean.DataBean>> reqUserCoupon();

    /**
     * 获取风格币数据
     */
    @GET("charge/userCharge/myAmount")
    Call<BaseEntity<MyLeBiBean.Data>> getMyLeBi();

    /**
     * 获取风格币账单
     */
    @GET("charge/userCharge/bill")
    Call<BaseEntity<BillsBean>> reqLebiBills(@Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取直播间信息
     */
    @Deprecated
    @GET("roomController/findNetRedRoomInfo")
    Call<BaseEntity<DollsDetailsEntity>> reqLiveRoomInfo(@Query("anchorMatchId") String anchorMatchId);

    /**
     * 获取直播间列表
     */
    @GET("roomController/netRedsRoomListVer2")
    Call<BaseEntity<AgroaListBean>> getNetRedsList(@Query("sessionId") String sessionId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 游戏申诉
     */
    @GET("game/gameRecord/appeal")
    Call<BaseEntity<JSONObject>> submitAppeal(@Query("gameId") String gameId, @Query("problemName") String problemName, @Query("reasonId") String reasonId, @Query("desc") String desc, @Query("fileIds") String fileIds);

    /**
     * 代付记录
     */
    @GET("amountController/api/otherpayhistory")
    Call<BaseEntity<PayAgentRecordBean>> reqOtherBill(@Query("sessionId") String sessionId, @Query("page") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 兑换积分
     */

    @GET("order/order/exchangeGood")
    Call<BaseEntity<DollsExchangeInfo>> exchangeGoods(@Query("sessionId") String sessionId, @Query("submitId") String submitId, @Query("exchangeGoodVo") String exchangeGoodVo);


    /**
     * 订单列表
     */
    @GET("order/order/orderSubmitList")
    Call<BaseEntity<OrderInfo>> reqOrderList(@Query("relatedOrderId") String relatedOrderId, @Query("status") int status, @Query("orderType") int orderType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 确认收货
     */
    @GET("order/order/endOrder")
    Call<BaseEntity<JSONObject>> confirmOrder(@Query("submitId") String submitId);

    /**
     * 更新收货地址
     */

    @GET("order/order/updateOrderAddress")
    Call<BaseEntity<JSONObject>> orderModifyAddr(@Query("addrId") int addrId, @Query("submitId") String submitId);

    /**
     * 取消订单
     */
    @GET("order/order/orderCancel")
    Call<BaseEntity<JSONObject>> orderCancel(@Query("relatedOrderId") String relatedOrderId, @Query("submitId") String submitId, @Query("reason") String reason);

    /**
     * 删除订单
     */
    @GET("order/order/orderDel")
    Call<BaseEntity<JSONObject>> orderDelete(@Query("submitId") String submitId);

    /**
     * 抓取记录
     */
    @GET("game/gameRecord/all/list")
    Call<BaseEntity<DollsCatchRecordEntityNew>> requestCatchRecords();

    /**
     * 绑定第三方账号
     */
    @POST("user/user/bindThird")
    Call<BaseEntity<JSONObject>> bindThirdAccount(@Body Map<String, String> map);

    /***
     * 获取OAID证书
     */
    @GET("common/oaid_cert")
    Call<BaseEntity<String>> reqPem();

    /**
     * 修改头像框
     */
    @GET("user/user/setPendant")
    Call<BaseEntity<String>> setAvatarPendant(@Query("pendantRecordId") String pendantRecordId, @Query("status") int status);

    /**
     * 获取头像框
     */
    @GET("user/user/pendantInfo")
    Call<BaseEntity<AvatarPendantInfo>> reqAvatarPendant();

    /**
     * 获取系统头像列表
     */
    @GET("user/sys/avatars")
    Call<BaseEntity<PersonaAvatarInfo>> reqAvatarList();

    /***
     * 清除新头像框标记
     */
    @GET("user/user/clearNewPendant")
    Call<BaseEntity<JSONObject>> clearNew();

    /***
     * 玩法
     */
    @GET("show/play/playIntroduce")
    Call<BaseEntity<PlayTypeEntity>> reqPlayType(@Query("roomId") String roomId);

    /**
     * 娃娃机物品信息
     */
    @GET("show/room/dollInfo")
    Call<BaseEntity<DollsDetailsEntity>> reqDollInfo(@Query("dollId") String dollId);

    /**
     * 轮盘大转活动
     */
    @GET("activity/task/turntableActivity")
    Call<BaseEntity<ZpInfo>> reqTurntableActivity(@Query("actType") int actType);

    /**
     * 获取新人期超值福利礼包
     */
    @GET("show/thematic/newUserThematic")
    Call<BaseEntity<NewUserThematicEntity>> getNewUserThematic();

    /**
     * 获取空闲房间
     */
    @GET("show/room/idleRoom")
    Call<BaseEntity<FreeRoomInfo>> getNewUserFreeRoom();


    /**
     * 获取新人期超值福利礼包商品信息,直接去买
     *
     * @param activityType 商品类型
     */
    @GET("charge/purchaseItem/fastPurchaseItem")
    Call<BaseEntity<QuickPayInfo>> getNewUserPurchaseItem(@Query("type") int activityType);

    /**
     * 未充值订单提醒
     */
    @GET("activity/task/payTask")
    Call<BaseEntity<NotRechargeDataEntity>> reqPayTask();

    /**
     * 完成充值任务
     */
    @GET("activity/task/finishPayTask")
    Call<BaseEntity<FinishTaskInfo>> finishPayTask();

    /**
     * 完成任务
     */
    @GET("activity/task/finish")
    Call<BaseEntity<SecBanner>> completeTask(@Query("type") String type);

    /**
     * Reports a drainage task of the older task centre (TaskHomeActivity) done; the answer names the
     * market to open.
     */
    @GET("activity/task/finishDrainageTask")
    Call<BaseEntity<TaskYIngliuBean>> completetaskDrainageTask(@Query("sessionId") String sessionId, @Query("taskId") String taskId,
                                                               @Query("imei") String imei);

    /**
     * 查询订单状态
     */
    @GET("charge/userCharge/payFeedbackError")
    Call<BaseEntity<WxFeedBackInfo>> reqPayWxError(@Query("orderId") String orderId);

    /**
     * 拒绝游戏
     */
    @GET("game/refuse")
    Call<BaseEntity<GiveUpKeepEntity>> refuseGame(@Query("roomId") String roomId);

    /**
     * 放弃挑战
     */
    @GET("game/game/giveUp")
    Call<BaseEntity<GiveUpKeepEntity>> giveUp(@Query("machineId") String machineId);

    /**
     * 查询是否是未完成游戏
     */
    @GET("game/checkGameFlow")
    Call<BaseEntity<PlayingGameInfo>> checkGameFlow(@Query("sessionId") String sessionId, @Query("flow") String flow);

    /**
     * 恢复游戏状态
     */
    @GET("game/game/gameState")
    Call<BaseEntity<GameRestoreMode>> reqGameRestore();

    /**
     * 发送游戏日志
     */
    @GET("game/game/gameLog")
    Call<BaseEntity<JSONObject>> sendGameLog(@Query("flow") String flow, @Query("logType") int logType, @Query("msg") String msg);

    /**
     * 查询ipv6支持情况
     */
    @GET("service/ip/ipv6")
    Call<BaseEntity<IPV6Info>> getIpv6();

    /**
     * 获取渠道信息
     */
    @GET("api/query")
    Call<BaseEntity<Distributor>> reqDistributor(@Query("appName") String packagename, @Query("softId") String softID, @Query("version") String versionName, @Query("appname") String appchannel);

    /**
     * Returns a bare JSONObject, not BaseEntity, so reading it depends on a converter that can
     * produce JSONObject directly. The query names use snake case and a lowercase fileid, which
     * differ from the Java parameter names.
     */
    @GET("log/index")
    Call<JSONObject> reportLog(@Query("user_id") String userId, @Query("app") String app, @Query("os") String os, @Query("fileid") String fileid);

    /**
     * Unlike the other POST bodies here, this one is declared as HashMap rather than Map, so
     * callers must pass a HashMap; a different Map type will not compile against this signature.
     */
    @POST("user/user/bindingPhone")
    Call<BaseEntity<JSONObject>> reqBindPhone(@Body HashMap<String, String> map);

    /**
     * Keyed by anchorMatchId, the same id that reqLiveRoomInfo sends.
     */
    @GET("userController/settingRemind")
    Call<BaseEntity<JSONObject>> reqRemind(@Query("anchorMatchId") String anchorMatchId);

    /**
     * The Java names differ from the query names: type is sent as rankType and pageNo as page.
     * Example: roomId "7", type 2, pageNo 1, pageSize 20 gives
     * userrank/toRankList?roomId=7&rankType=2&page=1&pageSize=20. reqRankTip sends the same
     * rankType value on its own.
     */
    @GET("userrank/toRankList")
    Call<BaseEntity<RankEntity>> reqRank(@Query("roomId") String roomId, @Query("rankType") int type, @Query("page") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Takes only the rankType value, so one request per rank type serves every page that reqRank
     * fetches for that type.
     */
    @GET("userrank/rankAwardInfo")
    Call<BaseEntity<RankTipEntity>> reqRankTip(@Query("rankType") int type);

    /**
     * Keyed only by roomId; reqReserve and reqReserveRank below change the reservation list that
     * this call returns.
     */
    @GET("roomController/reserveUserList")
    Call<BaseEntity<Player>> reqReserveList(@Query("roomId") String roomId);

    /**
     * Hits the same endpoint as reqReserveRank with the same four query names but a different Java
     * parameter order: here it is roomId, isReserve, isFree, dollId. Retrofit writes the pairs in
     * declaration order, so the URL text differs, but the parameter set matches. The flags are
     * Strings, so a null flag is left out entirely.
     */
    @GET("roomController/reserve")
    Call<BaseEntity<ReserveBaseInfo.ReserveInfo>> reqReserve(@Query("roomId") String roomId, @Query("isReserve") String isReserve, @Query("isFree") String isFree, @Query("dollId") String dollId);

    /**
     * Here dollId comes second, so calls copied from reqReserve must reorder their arguments.
     * reqReserveRank("r1","d1","1","0") sends the same values as reqReserve("r1","1","0","d1");
     * passing the arguments in reqReserve's order would put the flag values into dollId.
     */
    @GET("roomController/reserve")
    Call<BaseEntity<ReserveBaseInfo.ReserveInfo>> reqReserveRank(@Query("roomId") String roomId, @Query("dollId") String dollId, @Query("isReserve") String isReserve, @Query("isFree") String isFree);

    /**
     * The message text goes out as the query parameter body, URL-encoded in the request line
     * rather than in an HTTP body, so long text makes the URL longer. The type int is always sent.
     */
    @GET("message/sendMessagePayMoney")
    Call<BaseEntity<String>> sendDanmu(@Query("roomId") String roomId, @Query("body") String body, @Query("type") int type);

    /**
     * Takes no arguments, so it acts on whatever registration award state the server holds for the
     * current request. It pairs with reqUserRegisterData below, which fetches that award.
     */
    @GET("show/popUp/closeRegisterAward")
    Call<BaseEntity<JSONObject>> clearRegAward();

    /**
     * Returns RegisterPackage; clearRegAward above hits the sibling path closeRegisterAward.
     */
    @GET("show/popUp/registerAward")
    Call<BaseEntity<RegisterPackage>> reqUserRegisterData();

    //锁机接口
    @GET("user/user/setLock")
    Call<BaseEntity<JSONObject>> openYoungModel(@Query("password") String password);

    /**
     * Sits between the lock endpoints openYoungModel (setLock) and closeYoungModel (shutLock) and
     * takes no arguments, returning Data.SwitchData from user/user/control.
     */
    @GET("user/user/control")
    Call<BaseEntity<Data.SwitchData>> reqSwitchData();

    /**
     * Unlike openYoungModel, which sends only a password, this sends password, phone and
     * verifyCode. All three go in the query string, so they appear in the request URL.
     */
    @GET("user/user/shutLock")
    Call<BaseEntity<JSONObject>> closeYoungModel(@Query("password") String password, @Query("phone") String phone, @Query("verifyCode") String verifycode);

    /**
     * Takes sessionId explicitly, like reqUserInfo, rather than relying on no argument as
     * reqFindData does.
     */
    @GET("user/user/personalCenterMenu")
    Call<BaseEntity<OpeaData>> reqOperateAct(@Query("sessionId") String sessionId);

    /**
     * Takes no arguments and returns FinaBaseInfo from show/home/discover.
     */
    @GET("show/home/discover")
    Call<BaseEntity<FinaBaseInfo>> reqFindData();

    /**
     * Takes (roomId, dollId), while the non-deprecated reqEnterRoom takes (dollId, roomId) with
     * the order reversed; each value is matched by its annotation name, so moving callers over
     * must also swap the arguments.
     */
    @Deprecated
    @GET("roomController/enterRoomVerify")
    Call<BaseEntity<RoomInfo>> verifyRoom(@Query("roomId") String roomId, @Query("dollId") String dollId);

    /**
     * 邀请好友数据
     *
     * @param sessionId
     * @return
     */
    @GET("master/recruitShare")
    Call<BaseEntity<RecruitShare>> reqCruitShare(@Query("sessionId") String sessionId);

    /**
     * 获取应用开关
     *
     * @return
     */
    @GET("sys/switch")
    Call<BaseEntity<AppSwitch>> reqSwitch();

    /**
     * 进入房间
     *
     * @return
     */
    @GET("show/room/enter")
    Call<BaseEntity<EnterRoomInfo>> reqEnterRoom(@Query("dollId") String dollId, @Query("roomId") String roomId);


    /**
     * 获取主题信息
     *
     * @return
     */
    @GET("show/thematic/theme")
    Call<BaseEntity<HomeAnimation>> reqHomeAnimation();

    /***
     * 翻牌
     */
    @GET("game/game/openFlipCard")
    Call<BaseEntity<FlipCardJCInfo>> reqOpenFlipCard(@Query("dollId") String dollId, @Query("selBoxes") String selBoxes, @Query("autoFlip") int autoFlip);

    /***
     * 补发翻牌
     */
    @GET("game/game/openRepairFlip")
    Call<BaseEntity<FlipCardJCInfo>> reqOpenBagFlip(@Query("orderId") String orderId);

    /**
     * 翻牌记录
     */
    @GET("show/room/flipCardHistory")
    Call<BaseEntity<FlipCardRecordInfo>> reqFlipCardRecord(@Query("dollId") String dollId, @Query("pageNo") int page, @Query("pageSize") int pageSize);

    /**
     * Both sign endpoints in activity/sign take a single uuid. This one claims the sign reward as
     * SignAwardInfo; getLoginSignInfo below only reads the LoginSignInfo state.
     */
    @GET("activity/sign/signReward")
    Call<BaseEntity<SignAwardInfo>> mainSign(@Query("uuid") String uuid);

    /**
     * A null uuid is dropped from the query, so the request then goes out with no parameters.
     */
    @GET("activity/sign/loginSign")
    Call<BaseEntity<LoginSignInfo>> getLoginSignInfo(@Query("uuid") String uuid);

    /**
     * value is the egg's flow for type 1 (EggLoopFragment) and the order id for type 2
     * (EggRewardDialog).
     */
    @GET("activity/colorEggs/award")
    Call<BaseEntity<ReciveEggInfo>> receiveEggReward(@Query("type") int type, @Query("value") String value);

    /**
     * Returns the same ReciveEggInfo type as receiveEggReward, so one model covers both listing
     * eggs and claiming an egg reward.
     */
    @GET("activity/colorEggs/userColorEggs")
    Call<BaseEntity<ReciveEggInfo>> getEgglInfo();

    /**
     * flow names the game, as in sendGameLog and reqGameResult; logList is one string in the URL,
     * so a large log batch grows the request line rather than a body.
     */
    @GET("game/game/holdMachineLog")
    Call<BaseEntity<Data>> sendHoldMachineLog(@Query("flow") String flow, @Query("logList") String logList);

    /**
     * 娃娃机大厅活动icon
     * @return
     */
    @GET("show/home/icon")
    Call<BaseEntity<HomeIconInfo>> reqHomeActivity();

    /**
     * 首页悬浮icon
     */
    @GET("show/home/floatIcon")
    Call<FloatIconBean> float_icon();

    /**
     * Sends sessionId with the room and target user ids; forbiddenUserId names the user to be
     * muted in roomId.
     */
    @GET("roomController/playerForbiddenRoomUser")
    Call<BaseEntity<JSONObject>> banUser(@Query("sessionId") String sessionId, @Query("roomId") String roomId, @Query("forbiddenUserId") String forbiddenUserId);

    /**
     * Takes no arguments and returns PhoneBind; reqBindOrderPhone below is the call that sends the
     * phone and SMS code for the order phone.
     */
    @GET("order/order/isBindOrder")
    Call<BaseEntity<PhoneBind>> reqBindAward();

    /**
     * Fetches a purchase item from charge/purchaseItem/holdMachineItem, parsed as HoldMachine;
     * reqSmallBaji below uses the sibling smallHoldMachineItem path with a different model.
     */
    @GET("charge/purchaseItem/holdMachineItem")
    Call<BaseEntity<HoldMachine>> reqBajiItem();

    /**
     * Returns NoviceHoldMachine rather than HoldMachine, so the two purchase-item replies need
     * separate handling even though their paths are siblings.
     */
    @GET("charge/purchaseItem/smallHoldMachineItem")
    Call<BaseEntity<NoviceHoldMachine>> reqSmallBaji();

    /**
     * 拉取娃娃
     */
    @GET("game/call/pullDoll")
    Call<BaseEntity<Object>> reqPutDoll(@Query("dollId") String dollId, @Query("roomId") String roomId, @Query("callDollType") int callDollType);

    /**
     * 推荐娃娃
     */
    @GET("show/room/recommendDoll")
    Call<BaseEntity<RecommendInfo>> requestRecommendDolls(@Query("type") int type);

    /**
     * 绑定订单手机
     */
    @GET("userController/bindingOrderPhone")
    Call<BaseEntity<JSONObject>> reqBindOrderPhone(@Query("phone") String phone, @Query("sms") String smsCode);

    /**
     * 查询款式
     */
    @GET("show/room/mixDollInfo")
    Call<BaseEntity<StyleDollWrap>> reqRoomStyleList(@Query("dollId") String dollId);


    /**
     * 兑换规则
     */
    @GET("order/order/getExchangeDollPlan")
    Call<BaseEntity<ExchangePlan>> reqExchangePlan(@Query("addrId") String addrId, @Query("dollId") String dollId, @Query("orderId") String orderId);

    /**
     * 尝试取消订单
     */
    @GET("order/order/tryOrderCancel")
    Call<BaseEntity<TryOrderInfo>> reqTyrOrderCancel(@Query("relatedOrderId") String relatedOrderId, @Query("submitId") String submitIds);

    /**
     * 预选款式
     */
    @GET("order/order/userPreChooseMixDoll")
    Call<BaseEntity<DollWrap>> chooseMixDoll(@Query("catchId") String id, @Query("chooseId") String chooseId);

    /**
     * 选择款式
     */

    @GET("order/order/userChooseMixDoll")
    Call<BaseEntity<JSONObject>> reqUserChooseMixDoll(@Query("catchId") String catchId, @Query("chooseId") String chooseId);

    /**
     * 分享成功通知
     */

    @GET("activity/share/shareSuccess")
    Call<BaseEntity<ShareSuccessBean.Data>> notifyServerShared(@QueryMap Map<String, Object> params);

    /***
     * 获取售后订单娃娃列表
     */
    @GET("order/order/orderDolls")
    Call<BaseEntity<AfterSaleBean>> getSaleList(@Query("orderIds") String orderIds);

    /***
     * 举报
     */
    @GET("game/anchor/reportUser")
    Call<BaseEntity<JSONObject>> reportUser(@Query("roomId") String roomId, @Query("reportedUserId") String reportedUserId, @Query("chatMessage") String chatMessage);

    /***
     * 获取游戏结果
     */
    @GET("game/game/getGameResult")
    Call<BaseEntity<GameResultHttpInfo>> reqGameResult(@Query("flow") String flow);

    /**
     * 收藏
     */
    @GET("user/collect/update")
    Call<BaseEntity<JSONObject>> collect(@Query("dollId") String dollId, @Query("type") int type);

    /**
     * 收藏列表
     */
    @GET("user/collect/list")
    Call<BaseEntity<CollectedDoll>> reqCollections(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取邮费信息
     */
    @GET("charge/postage/postage")
    Call<BaseEntity<Express>> reqExpress();

    /**
     * 碎片背包
     */
    @GET("order/order/scrapDollType")
    Call<BaseEntity<DollChipBagInfo>> reqDollChipBag(@Query("pageNo") int page, @Query("pageSize") int pageSize);

    /**
     * The chip calls chain by dollId: reqDollChipBag pages the chip types, this lists chips for
     * one dollId, mergeDollChip merges them, and reqRoomChipCount reads the count for that same
     * dollId.
     */
    @GET("order/order/scrapDolls")
    Call<BaseEntity<DollChipListInfo>> reqDollChipList(@Query("dollId") String dollId);

    /**
     * Sends only dollId, so the server decides which chips are merged; the reply is an untyped
     * JSONObject and gives no chip count.
     */
    @GET("order/order/mergeScrap")
    Call<BaseEntity<JSONObject>> mergeDollChip(@Query("dollId") String dollId);

    /**
     * Returns RoomChipInfo for one dollId, read from the same id space as reqDollChipList and
     * mergeDollChip.
     */
    @GET("order/order/dollScraps")
    Call<BaseEntity<RoomChipInfo>> reqRoomChipCount(@Query("dollId") String dollId);

    /**
     * 卡牌列表
     */
    @GET("activity/card/cardList")
    Call<BaseEntity<CardInfo>> reqCardList(@Query("seriesId") String seriesId);

    /**
     * Same seriesId as reqCardList but returns the user's own CardAlbumInfo rather than the series
     * card list; reqSeriesList below supplies the seriesId values.
     */
    @GET("activity/card/userCardList")
    Call<BaseEntity<CardAlbumInfo>> cardAlbumList(@Query("seriesId") String seriesId);

    /**
     * Takes no arguments and returns CardSeriesInfo, the source of the seriesId used by
     * reqCardList, cardAlbumList, reqCardGoUp and cardIdentify.
     */
    @GET("activity/card/seriesList")
    Call<BaseEntity<CardSeriesInfo>> reqSeriesList();

    /**
     * Needs both cardId and seriesId; a null seriesId is left out of the query, so the request
     * then names only the card.
     */
    @GET("activity/card/goUpCard")
    Call<BaseEntity<CardUpInfo>> reqCardGoUp(@Query("cardId") String cardId, @Query("seriesId") String seriesId);

    /**
     * 弹窗广告
     */
    @GET("service/Ad/popUp")
    Call<BaseEntity<AdServiceInfo>> reqAdService(@Query("app") String app, @Query("position") int position, @Query("scene") int scene, @Query("roomId") String roomId);

    /**
     * Uses the same path and first four parameters as reqAdService, plus dollId. With dollId null,
     * Retrofit drops it, so reqAdService2(app, p, s, room, null) sends the same request as
     * reqAdService(app, p, s, room).
     */
    @GET("service/Ad/popUp")
    Call<BaseEntity<AdServiceInfo>> reqAdService2(@Query("app") String app, @Query("position") int position, @Query("scene") int scene, @Query("roomId") String roomId, @Query("dollId") String dollId);

    /**
     * 观战列表
     */
    @GET("show/room/audienceList")
    Call<BaseEntity<AudienceBaseInfo>> reqAudienceList(@Query("roomId") String roomId);

    /**
     * 观众列表
     */
    @GET("roomController/audienceList")
    Call<BaseEntity<AudienceBaseInfo>> getAudienceList(@Query("roomId") String roomId);

    /**
     * 充值奖励任务
     */
    @GET("activity/task/promoteTask")
    Call<BaseEntity<ChargeWardInfo>> reqChargeWardData();

    /**
     * The public modifier is redundant because interface methods are implicitly public. This call
     * reads the FlipCardInfo summary by roomId and dollId, while reqFlipCardPool and
     * reqOpenFlipCard work on dollId alone.
     */
    @GET("show/room/flipCardGoodsSummary")
    public Call<BaseEntity<FlipCardInfo>> reqFlipCardData(@Query("roomId") String roomId, @Query("dollId") String dollId);

    /**
     * 翻牌奖池
     */
    @GET("show/room/flipCardPool")
    Call<BaseEntity<FlipCardJCInfo>> reqFlipCardPool(@Query("dollId") String dollId);

    /**
     * 娃娃机历史记录跑马灯
     */
    @GET("game/gameRecord/homeCatchHistory")
    Call<BaseEntity<GlobalNoticeData>> reqCatchHistory(@Query("type") int type);


    /**
     * 红包配置
     */
    @GET("bulletin/redpackage_list")
    Call<BaseEntity<RedPacketConfig>> reqRedPacketConfig(@Query("platform") String platform);

    /**
     * 抽奖
     */
    @GET("redpackage/lottery")
    Call<BaseEntity<LotteryEntity>> reqRedPacket(@Query("sessionId") String sessionId, @Query("recordId") String recordId, @Query("redpackage_id") String redPackageId, @Query("imei") String imei);

    /**
     * 获取微信支付配置
     */
    @GET("charge/userCharge/wechatConfig")
    Call<BaseEntity<PayConfigInfo>> reqWechatConfig(@Query("purchaseId") String purchaseId);

    /**
     * Sends the same path and the same type query as getNewUserPurchaseItem and returns the same
     * QuickPayInfo, so requestQuickPay(n) and getNewUserPurchaseItem(n) build identical requests.
     */
    @GET("charge/purchaseItem/fastPurchaseItem")
    Call<BaseEntity<QuickPayInfo>> requestQuickPay(@Query("type") int type);

    /**
     * Declares a raw BaseEntity with no type argument, so the payload is untyped and callers get
     * unchecked results if they read it.
     */
    @GET("service/dotStatistics/report")
    Call<BaseEntity> reportEvent(@Query("app") String app, @Query("username") String username, @Query("typeEvent") String typeEvent);

    /**
     * The map is serialized as the request body, and the reply is an OrderEntity; verifyPostage
     * posts the same Map<String, String> body shape under pay/pay.
     */
    @POST("pay/pay/createOrder")
    Call<BaseEntity<OrderEntity>> commitOrder(@Body Map<String, String> params);

    /**
     * Takes no arguments and returns PostageCoinItem from amountController/postageCoinItem.
     */
    @GET("amountController/postageCoinItem")
    Call<BaseEntity<PostageCoinItem>> reqPostageCoinItem();

    /**
     * Sends userId to user/user/logout; it is a separate endpoint from logOut at the top, which
     * calls user/login/outLogin with no parameters, though the names differ only by letter case.
     */
    @GET("user/user/logout")
    Call<BaseEntity<String>> logOff(@Query("userId") String userId);

    /**
     * 获取可提交的娃娃
     *
     * @param addrId
     * @return
     */
    @GET("order/order/canSubmitOrder")
    Call<BaseEntity<DollWrap>> reqUnsubmitDoll(@Query("addrId") String addrId);

    /**
     * 获取娃娃分类
     *
     * @param homeType
     * @return
     */
    @GET("show/home/dollType")
    Call<BaseEntity<DollTypeInfo>> getDollCategory(@Query("homeType") String homeType);

    /**
     * Posts the same body shape as commitOrder but returns PayPostageTypeEntity, answering about
     * postage rather than creating an order.
     */
    @POST("pay/pay/verifyPostage")
    Call<BaseEntity<PayPostageTypeEntity>> verifyPostage(@Body Map<String, String> params);

    /**
     * 获取地区省份
     */
    @GET("user/address/api/region")
    Call<RegionWrap> region(@Query("sessionId") String token);

    /**
     * 获取地区下区县
     */
    @GET("user/address/api/downRegion")
    Call<BaseEntity<TownEntity>> reqTownList(@Query("parentId") String parentId);

    /**
     * 提交编辑地址
     */

    @POST("user/address/addressUpdate")
    Call<BaseEntity<JSONObject>> alterAddress(@Body Map<String, String> map);

    /**
     * Reads ThemeEntity from show/home/homeTheme; reqHomeAnimation reads HomeAnimation from
     * show/thematic/theme, which is a different path and model.
     */
    @GET("show/home/homeTheme")
    Call<BaseEntity<ThemeEntity>> reqTheme();

    /**
     * 获取礼物列表
     *
     * @param sessionId
     * @return
     */
    @GET("roomController/giftList")
    Call<BaseEntity<AgroaGiftList>> getGiftList(@Query("sessionId") String sessionId);

    /**
     * 赠送礼物
     *
     * @param sessionId
     * @param giftId
     * @param num
     * @param anchorId
     * @param roomId
     * @return
     */
    @GET("roomController/sendGifts")
    Call<BaseEntity<Data>> sendGifts(@Query("sessionId") String sessionId, @Query("giftId") String giftId, @Query("num") int num, @Query("anchorId") String anchorId, @Query("roomId") String roomId);

    /**
     * 按充值类型获取商品
     */
    @GET("charge/purchaseItem/byChargeType")
    Call<BaseEntity<CardWrapNew>> reqCardItems(@Query("chargeType") int chargeType);

    /**
     * 获取碎片数量
     *
     * @param isCheck
     * @return
     */
    @GET("activity/card/chipAmount")
    Call<BaseEntity<CardAmountInfo>> reqCardAmount(@Query("checkCan") int isCheck);

    /**
     * 领取碎片奖励
     *
     * @param taskType
     * @return
     */
    @GET("activity/card/awardChip")
    Call<BaseEntity<CardTaskGetInfo>> cardTaskGetAward(@Query("taskType") int taskType);


    /**
     * 集卡任务
     *
     * @return
     */
    @GET("activity/card/userCardTask")
    Call<BaseEntity<CardTaskListInfo>> collectCardTasks();

    /**
     * 卡牌鉴定
     *
     * @param seriesId
     * @param type
     * @return
     */
    @GET("activity/card/identify")
    Call<BaseEntity<CardIdentifyInfo>> cardIdentify(@Query("seriesId") String seriesId, @Query("type") int type);

}
