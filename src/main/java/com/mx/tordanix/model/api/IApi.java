/*
 * Declares the HTTP endpoints of a worker-facing REST API as a Retrofit service interface, so
 * Retrofit builds the implementation and each method maps to one request. Every method returns an
 * RxJava Observable that emits the response body converted into the named bean type. Most calls
 * are form-encoded POSTs whose map entries become form fields, while a few GETs send their map as
 * URL query parameters or, for unread messages, as request headers. One multipart POST uploads a
 * file part with a "type" part. Relative paths resolve against the base URL of the Retrofit
 * instance that creates the service.
 */
package com.mx.tordanix.model.api;

import com.mx.tordanix.model.bean.ApplyOrderBean;
import com.mx.tordanix.model.bean.BannerBean;
import com.mx.tordanix.model.bean.CancelBean;
import com.mx.tordanix.model.bean.CardBean;
import com.mx.tordanix.model.bean.ChangeBean;
import com.mx.tordanix.model.bean.ChangeTypeWorkBean;
import com.mx.tordanix.model.bean.CloseUnreadBean;
import com.mx.tordanix.model.bean.CollegeBean;
import com.mx.tordanix.model.bean.DatailBean;
import com.mx.tordanix.model.bean.DatasBean;
import com.mx.tordanix.model.bean.DelAllMailBean;
import com.mx.tordanix.model.bean.DelMailBean;
import com.mx.tordanix.model.bean.ExaminBean;
import com.mx.tordanix.model.bean.ExchangeBean;
import com.mx.tordanix.model.bean.FlowingBean;
import com.mx.tordanix.model.bean.GoPayBean;
import com.mx.tordanix.model.bean.Help_Bean;
import com.mx.tordanix.model.bean.IFK_Bean;
import com.mx.tordanix.model.bean.IndexBean;
import com.mx.tordanix.model.bean.Index_Orderbean;
import com.mx.tordanix.model.bean.Info_Bean;
import com.mx.tordanix.model.bean.InviteBean;
import com.mx.tordanix.model.bean.LableBean;
import com.mx.tordanix.model.bean.LableSaveBean;
import com.mx.tordanix.model.bean.LoginBean;
import com.mx.tordanix.model.bean.MerchMailBean;
import com.mx.tordanix.model.bean.MerchMailListBean;
import com.mx.tordanix.model.bean.MessageBean;
import com.mx.tordanix.model.bean.NearbyBean;
import com.mx.tordanix.model.bean.NearbyBeanS;
import com.mx.tordanix.model.bean.OrderAllBean;
import com.mx.tordanix.model.bean.OrderEvaBean;
import com.mx.tordanix.model.bean.PassBean;
import com.mx.tordanix.model.bean.PayOrderStatusBean;
import com.mx.tordanix.model.bean.ProgressDetailsBean;
import com.mx.tordanix.model.bean.Prove_info_Bean;
import com.mx.tordanix.model.bean.Question_InfoBean;
import com.mx.tordanix.model.bean.RealBean;
import com.mx.tordanix.model.bean.ReceivedBean;
import com.mx.tordanix.model.bean.RecruitAgreeBean;
import com.mx.tordanix.model.bean.RecruitRefuseBean;
import com.mx.tordanix.model.bean.RegisterBean;
import com.mx.tordanix.model.bean.RewardBean;
import com.mx.tordanix.model.bean.ServiceListBean;
import com.mx.tordanix.model.bean.SomeWorkersCancelOrderBean;
import com.mx.tordanix.model.bean.TakeBean;
import com.mx.tordanix.model.bean.TypeWokerBean;
import com.mx.tordanix.model.bean.UnreadBean;
import com.mx.tordanix.model.bean.UpLoadBean;
import com.mx.tordanix.model.bean.VersionBean;
import com.mx.tordanix.model.bean.W_OrderBean;
import com.mx.tordanix.model.bean.WechatBean;
import com.mx.tordanix.model.bean.WithdrawalBean;
import com.mx.tordanix.model.bean.operateBean;
import com.mx.tordanix.model.bean.verify_ResuleBean;
import com.mx.tordanix.model.bean.verify_tokenBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Each FieldMap or QueryMap entry becomes one parameter, and Retrofit rejects a null key or value
 * in these maps. Object values are turned to strings before sending, so a value of 5 is sent as
 * "5". Two pairs of methods hit the same path: INFO_BEAN and prove_info both call prove_info, and
 * w_order_detail and datas both call w_order_detail. Each pair sends the same request but parses
 * the same response into a different bean. Paths under api/v13/m and api/v1 share the same base
 * URL.
 */
public interface IApi {
    //查询
    @POST("api/v1/question/index")
    @FormUrlEncoded
    Observable<IndexBean> index(@FieldMap Map<String, Object> params);

    //问题详情
    @POST("api/v1/question/info")
    @FormUrlEncoded
    Observable<Question_InfoBean> quest_info(@FieldMap Map<String, Object> params);

    //判断未读消息
    @GET("api/v1/worker/unreadMsg")
    Observable<UnreadBean> unreadMsg(@HeaderMap Map<String, Object> params);

    //关闭未读
    @POST("api/v1/worker/del_unread")
    @FormUrlEncoded
    Observable<CloseUnreadBean> CloseunreadMsg(@FieldMap Map<String, Object> params);

    //订单查询
    @POST("api/v1/worker/w_list_order")
    @FormUrlEncoded
    Observable<Index_Orderbean> order(@FieldMap Map<String, Object> params);

    //附近人
    @POST("api/v1/worker/w_index_nearby")
    @FormUrlEncoded
    Observable<NearbyBeanS> nearby(@FieldMap Map<String, Object> params);

    //首页个人信息
    @POST("api/v1/worker/w_index_person")
    @FormUrlEncoded
    Observable<ReceivedBean> index_person(@FieldMap Map<String, Object> params);

    //可接订单
    @POST("api/v1/worker/w_index_order")
    @FormUrlEncoded
    Observable<NearbyBean> NEARBY_BEAN(@FieldMap Map<String, Object> params);

    //收益
    @POST("api/v1/worker/w_order_fee")
    @FormUrlEncoded
    Observable<ReceivedBean> fee(@FieldMap Map<String, Object> params);

    //申请私域
    @POST("api/v1/worker/apply_private_domain")
    @FormUrlEncoded
    Observable<ReceivedBean> apply_private_domain(@FieldMap Map<String, String> params);

    //取消私域
    @POST("api/v1/worker/cancel_private_domain")
    @FormUrlEncoded
    Observable<WechatBean> jujue(@FieldMap Map<String, String> params);

    //获取提现记录
    @POST("api/v1/worker/flowing")
    @FormUrlEncoded
    Observable<FlowingBean> flowing(@FieldMap Map<String, Object> params);

    //提现
    @POST("api/v1/worker/withdrawal")
    @FormUrlEncoded
    Observable<WithdrawalBean> withdrawal(@FieldMap Map<String, Object> params);

    //消息信息
    @POST("api/v1/worker/bag_message")
    @FormUrlEncoded
    Observable<MessageBean> message(@FieldMap Map<String, Object> params);

    //信誉分
    @POST("api/v1/worker/credit")
    @FormUrlEncoded
    Observable<InviteBean> credit(@FieldMap Map<String, Object> params);

    //奖励库存
    @POST("api/v1/worker/reward_stock")
    @FormUrlEncoded
    Observable<RewardBean> reward_stock(@FieldMap Map<String, Object> params);

    //余额
    @POST("api/v1/worker/balance")
    @FormUrlEncoded
    Observable<InviteBean> balance(@FieldMap Map<String, Object> params);

    //邀请人
    @POST("api/v1/worker/invite")
    @FormUrlEncoded
    Observable<InviteBean> invite(@FieldMap Map<String, Object> params);

    //微信状态
    @POST("api/v1/worker/wechat_status")
    @FormUrlEncoded
    Observable<InviteBean> wechat_status(@FieldMap Map<String, Object> params);

    //工友信息
    @POST("api/v1/worker/worker_msg")
    @FormUrlEncoded
    Observable<DatailBean> datail(@FieldMap Map<String, Object> params);

    //修改数据
    @POST("api/v1/worker/w_index_edit")
    @FormUrlEncoded
    Observable<UpLoadBean> edit(@FieldMap HashMap<String, String> params);

    //注销
    @POST("api/v1/worker/logout")
    @FormUrlEncoded
    Observable<DatailBean> logout(@FieldMap Map<String, Object> params);

    //发送验证码
    @POST("api/v1/sms/send")
    @FormUrlEncoded
    Observable<LoginBean> send(@FieldMap Map<String, Object> params);

    //绑定微信
    @POST("api/v1/worker/wechat_bind")
    @FormUrlEncoded
    Observable<WechatBean> wechat_bind(@FieldMap Map<String, Object> params);

    //注册
    @POST("api/v1/worker/register")
    @FormUrlEncoded
    Observable<RegisterBean> register(@FieldMap Map<String, Object> params);

    //登录
    @POST("api/v1/worker/login")
    @FormUrlEncoded
    Observable<LoginBean> login(@FieldMap Map<String, Object> params);

    //实名
    @POST("api/v1/worker/real")
    @FormUrlEncoded
    Observable<RealBean> real(@FieldMap Map<String, Object> params);

    //轮播图
    @POST("api/v1/banner/index")
    @FormUrlEncoded
    Observable<BannerBean> banner(@FieldMap Map<String, Object> params);

    //版本
    @POST("api/v1/worker/w_version")
    @FormUrlEncoded
    Observable<VersionBean> version(@FieldMap Map<String, Object> params);

    //支付订单状态
    @POST("api/v1/worker/pay_order_status")
    @FormUrlEncoded
    Observable<PayOrderStatusBean> pay_order_status(@FieldMap Map<String, Object> params);

    //上传图片
    @Multipart
    @POST("api/v1/upload/index")
    Observable<UpLoadBean> upload(@Part MultipartBody.Part files, @Part("type") String type);

    //保存凭证
    @POST("api/v1/worker/prove_save")
    @FormUrlEncoded
    Observable<UpLoadBean> prove(@FieldMap Map<String, String> params);

    //上传验证
    @POST("api/v1/worker/w_verify_token")
    @FormUrlEncoded
    Observable<verify_tokenBean> verify_token(@FieldMap Map<String, Object> params);

    //获取验证信息
    @POST("api/v1/worker/w_verify_result")
    @FormUrlEncoded
    Observable<verify_ResuleBean> verify_result(@FieldMap Map<String, Object> params);

    //引导页
    @POST("api/v1/operate/info")
    @FormUrlEncoded
    Observable<operateBean> operate(@FieldMap Map<String, Object> params);

    //学院
    @POST("api/v1/operate/college")
    @FormUrlEncoded
    Observable<CollegeBean> college(@FieldMap Map<String, Object> params);

    //帮助中心

    @POST("api/v1/operate/construction_skills")
    @FormUrlEncoded
    Observable<Help_Bean> help(@FieldMap Map<String, Object> params);

    //凭证
    @POST("api/v1/worker/prove_info")
    @FormUrlEncoded
    Observable<Info_Bean> INFO_BEAN(@FieldMap Map<String, Object> params);

    //凭证信息
    @POST("api/v1/worker/prove_info")
    @FormUrlEncoded
    Observable<Prove_info_Bean> prove_info(@FieldMap Map<String, Object> params);

    //反馈
    @POST("api/v1/worker/feedback")
    @FormUrlEncoded
    Observable<IFK_Bean> feed(@FieldMap Map<String, Object> params);

    //其他图片上传
    @POST("api/v1/worker/other_prove")
    @FormUrlEncoded
    Observable<IFK_Bean> other(@FieldMap Map<String, Object> params);

    //未审核
    @POST("api/v1/worker/no_examin")
    @FormUrlEncoded
    Observable<ExaminBean> no_examin(@FieldMap Map<String, Object> params);

    //接单，
    @POST("api/v1/worker/w_take_order_new")
    @FormUrlEncoded
    Observable<TakeBean> take(@FieldMap Map<String, Object> params);

    //订单详情
    @POST("api/v1/worker/w_order_detail")
    @FormUrlEncoded
    Observable<W_OrderBean> w_order_detail(@FieldMap Map<String, Object> params);

    //订单详情数据
    @POST("api/v1/worker/w_order_detail")
    @FormUrlEncoded
    Observable<DatasBean> datas(@FieldMap Map<String, String> params);

    //取消订单
    @POST("api/v1/worker/w_cancel_order")
    @FormUrlEncoded
    Observable<CancelBean> cancel(@FieldMap Map<String, Object> params);

    //完成订单
    @POST("api/v1/worker/w_finish_order")
    @FormUrlEncoded
    Observable<CancelBean> finish(@FieldMap Map<String, Object> params);

    //忘记密码
    @POST("api/v1/worker/forget_password")
    @FormUrlEncoded
    Observable<PassBean> password(@FieldMap Map<String, Object> params);

    //申请订单
    @POST("api/v13/m/worker/apply_order")
    @FormUrlEncoded
    Observable<ApplyOrderBean> apply_order(@FieldMap Map<String, Object> params);

    //快工列表
    @POST("api/v1/worker/w_service_list")
    @FormUrlEncoded
    Observable<ServiceListBean> service(@FieldMap Map<String, Object> params);

    //变更工种
    @POST("api/v1/worker/change_type_work")
    @FormUrlEncoded
    Observable<ChangeTypeWorkBean> change_type_work(@FieldMap Map<String, Object> params);

    //快工删除
    @POST("api/v1/worker/w_service_del")
    @FormUrlEncoded
    Observable<ServiceListBean> del(@FieldMap Map<String, Object> params);

    //快工保存
    @POST("api/v1/worker/w_service_save")
    @FormUrlEncoded
    Observable<ServiceListBean> dservice_save(@FieldMap Map<String, Object> params);

    //标签
    @POST("api/v1/worker/label_list")
    @FormUrlEncoded
    Observable<LableBean> label(@FieldMap Map<String, Object> params);

    //标签保存

    @POST("api/v1/worker/label_save")
    @FormUrlEncoded
    Observable<LableSaveBean> label_save(@FieldMap Map<String, Object> params);

    //修改手机号
    @POST("api/v1/worker/change_mobile")
    @FormUrlEncoded
    Observable<ChangeBean> change(@FieldMap Map<String, Object> params);

    //订单评价
    @POST("api/v1/worker/w_order_eva")
    @FormUrlEncoded
    Observable<OrderEvaBean> w_order_eva(@FieldMap Map<String, Object> params);

    //访问统计
    @POST("api/v1/worker/w_uv_pv")
    @FormUrlEncoded
    Observable<VersionBean> UPV(@FieldMap Map<String, Object> params);

    //消息中心
    @GET("api/v1/worker/worker_mail_list")
    Observable<MerchMailListBean> merchMailList(@QueryMap Map<String, Object> params);

    //消息中心跳转
    @POST("api/v1/worker/worker_mail")
    @FormUrlEncoded
    Observable<MerchMailBean> merch_mail(@FieldMap Map<String, Object> params);

    //删除消息
    @POST("api/v1/worker/del_mail")
    @FormUrlEncoded
    Observable<DelMailBean> del_mail(@FieldMap Map<String, Object> params);

    //一键清除
    @POST("api/v1/worker/clear_mail")
    @FormUrlEncoded
    Observable<DelAllMailBean> clear_mail(@FieldMap Map<String, Object> params);

    //支付的连接
    @GET("api/v1/worker/pay")
    Observable<GoPayBean> goPay(@QueryMap Map<String, Object> params);

    //招工
    //get_type_worker
    @GET("api/v13/m/worker/get_type_worker")
    Observable<TypeWokerBean> get_type_worker(@QueryMap Map<String, Object> params);

    //取消工头或巴士订单
    @POST("api/v13/m/worker/cancel_grba_order")
    @FormUrlEncoded
    Observable<SomeWorkersCancelOrderBean> some_workers_cancel_order(@FieldMap Map<String, String> params);

    //接受招工
    @POST("api/v13/m/worker/recruit_agree")
    @FormUrlEncoded
    Observable<RecruitAgreeBean> recruit_agree(@FieldMap Map<String, String> params);

    //拒绝招工
    @POST("api/v13/m/worker/recruit_refuse")
    @FormUrlEncoded
    Observable<RecruitRefuseBean> recruit_refuse(@FieldMap Map<String, String> params);

    //查询进度
    @POST("api/v1/worker/order_progress")
    @FormUrlEncoded
    Observable<ProgressDetailsBean> order_progress(@FieldMap Map<String, Object> params);
    //订单分类
    @POST("api/v1/worker/order_class")
    @FormUrlEncoded
    Observable<OrderAllBean> order_all(@FieldMap Map<String, Object> params);

    //积分首页
    @POST("api/v1/integral/integral_list")
    @FormUrlEncoded
    Observable<CardBean> integral(@FieldMap Map<String, Object> params);

    //积分兑换详情
    @POST("api/v1/integral/integral_info")
    @FormUrlEncoded
    Observable<ExchangeBean> integral_info(@FieldMap Map<String, Object> params);

    //积分兑换
    @POST("api/v1/integral/integral_order")
    @FormUrlEncoded
    Observable<ExchangeBean> integral_order(@FieldMap Map<String, Object> params);


}
