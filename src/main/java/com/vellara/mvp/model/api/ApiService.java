/*
 * Declares the Retrofit service for the app's backend: each method describes one HTTP request and
 * returns an RxJava Observable that emits the decoded reply. Retrofit builds the implementation
 * from the annotations. Most methods are form-encoded POSTs whose @Field parameters become
 * name=value pairs in the body. A group of GETs take their whole address through @Url, and two
 * POSTs send an object through @Body. No request leaves until an Observable is subscribed, each
 * subscription performs its own request, and failures arrive through onError. The interface keeps
 * no state of its own, so nothing here fixes an order between calls.
 */
package com.vellara.mvp.model.api;

import com.vellara.mvp.model.bean.ReportData;
import com.vellara.mvp.model.bean.tapnotice.TapNoticeListReq;
import com.vellara.mvp.model.entity.HeroSkinListRsp;
import com.vellara.mvp.model.entity.PingRsp;
import com.vellara.mvp.model.entity.WorldRandomUserRsp;
import com.vellara.mvp.model.entity.battle.BattlePerformanceRsp;
import com.vellara.mvp.model.entity.esport.EsportsBattleDetailResp;
import com.vellara.mvp.model.entity.esport.EsportsChatListResp;
import com.vellara.mvp.model.entity.esport.EsportsMatchGetResp;
import com.vellara.mvp.model.entity.esport.EsportsMatchListResp;
import com.vellara.mvp.model.entity.esport.EsportsTagListResp;
import com.vellara.mvp.model.entity.esport.EsportsTeamGetResp;
import com.vellara.mvp.model.entity.esport.EsportsVideoDayResp;
import com.vellara.mvp.model.entity.esport.EsportsVideoMoreResp;
import com.vellara.mvp.model.entity.hero.FavoriteInfoRsp;
import com.vellara.mvp.model.entity.hero.FreeHeroResp;
import com.vellara.mvp.model.entity.hero.HeroCommentByHeroRsp;
import com.vellara.mvp.model.entity.hero.HeroCommentCreateRsp;
import com.vellara.mvp.model.entity.hero.HeroCommentProfileResp;
import com.vellara.mvp.model.entity.hero.HeroRankResp;
import com.vellara.mvp.model.entity.hero.NewHero;
import com.vellara.mvp.model.entity.hero.RankResp;
import com.vellara.mvp.model.entity.hero.WallpaperAllByHeroRsp;
import com.vellara.mvp.model.entity.hero.library.VoiceListRsp;
import com.vellara.mvp.model.entity.hero.library.WallpaperListRsp;
import com.vellara.mvp.model.entity.im.response.ChatBlockUserCheckRsp;
import com.vellara.mvp.model.entity.im.response.ChatChannelMuteGetRsp;
import com.vellara.mvp.model.entity.im.response.ChatGetTokenRsp;
import com.vellara.mvp.model.entity.im.response.ChatOfficialChannelRsp;
import com.vellara.mvp.model.entity.im.response.ConfigResp;
import com.vellara.mvp.model.entity.im.response.ImageCensorRsp;
import com.vellara.mvp.model.entity.im.response.UserListRsp;
import com.vellara.mvp.model.entity.responses.AccountLinkListRep;
import com.vellara.mvp.model.entity.responses.ActRewardResp;
import com.vellara.mvp.model.entity.responses.ActiveRep;
import com.vellara.mvp.model.entity.responses.ActivityDataListRep;
import com.vellara.mvp.model.entity.responses.AttrDescListResponse;
import com.vellara.mvp.model.entity.responses.BTSkillResponse;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.BattleBriefResp;
import com.vellara.mvp.model.entity.responses.BattleHeroStatisticsRsp;
import com.vellara.mvp.model.entity.responses.BattleHistoryListResp;
import com.vellara.mvp.model.entity.responses.BattleInfoResp;
import com.vellara.mvp.model.entity.responses.BattleInventoryResp;
import com.vellara.mvp.model.entity.responses.BattleStaticsRootResp;
import com.vellara.mvp.model.entity.responses.CommMessageListResp;
import com.vellara.mvp.model.entity.responses.EmblemAttrListResponse;
import com.vellara.mvp.model.entity.responses.EmblemTalentResponse;
import com.vellara.mvp.model.entity.responses.EquipResponse;
import com.vellara.mvp.model.entity.responses.FavoriteHeroResponse;
import com.vellara.mvp.model.entity.responses.FeedListResp;
import com.vellara.mvp.model.entity.responses.FollowListResp;
import com.vellara.mvp.model.entity.responses.HeaderResponse;
import com.vellara.mvp.model.entity.responses.HeroFavoriteListResp;
import com.vellara.mvp.model.entity.responses.HeroResponse;
import com.vellara.mvp.model.entity.responses.HeroSkinListResp;
import com.vellara.mvp.model.entity.responses.HomeVideoListResp;
import com.vellara.mvp.model.entity.responses.LikesListResp;
import com.vellara.mvp.model.entity.responses.LoginRep;
import com.vellara.mvp.model.entity.responses.MCCommanderResponse;
import com.vellara.mvp.model.entity.responses.MCEquipResponse;
import com.vellara.mvp.model.entity.responses.MCHeroResponse;
import com.vellara.mvp.model.entity.responses.MCRecommandResponse;
import com.vellara.mvp.model.entity.responses.MCRelationResponse;
import com.vellara.mvp.model.entity.responses.MLBBBindRep;
import com.vellara.mvp.model.entity.responses.MainBannerNewsResp;
import com.vellara.mvp.model.entity.responses.MatchOptionRep;
import com.vellara.mvp.model.entity.responses.NationResponse;
import com.vellara.mvp.model.entity.responses.NoticeListResp;
import com.vellara.mvp.model.entity.responses.OfficalNewsResp;
import com.vellara.mvp.model.entity.responses.OfficalTagsResp;
import com.vellara.mvp.model.entity.responses.PreferLanListRep;
import com.vellara.mvp.model.entity.responses.ProfileResp;
import com.vellara.mvp.model.entity.responses.QiniuTokenRep;
import com.vellara.mvp.model.entity.responses.RecomAccountListResp;
import com.vellara.mvp.model.entity.responses.RecommendSomeOnesResp;
import com.vellara.mvp.model.entity.responses.ReplyListResp;
import com.vellara.mvp.model.entity.responses.ResConfigsResp;
import com.vellara.mvp.model.entity.responses.ReviewItemResp;
import com.vellara.mvp.model.entity.responses.ReviewListResp;
import com.vellara.mvp.model.entity.responses.RoleBaseResp;
import com.vellara.mvp.model.entity.responses.RolesListResp;
import com.vellara.mvp.model.entity.responses.SearchAccountListResp;
import com.vellara.mvp.model.entity.responses.TeammateListResp;
import com.vellara.mvp.model.entity.responses.TopPlayerRankAllResp;
import com.vellara.mvp.model.entity.responses.TopPlayerRankResp;
import com.vellara.mvp.model.entity.responses.TopicDetailResp;
import com.vellara.mvp.model.entity.responses.TopicListResp;
import com.vellara.mvp.model.entity.responses.UserSimpleResp;
import com.vellara.mvp.model.entity.responses.VersionRep;
import com.vellara.mvp.model.entity.responses.VideoDetailResp;
import com.vellara.mvp.model.entity.responses.VistorListResp;
import com.vellara.mvp.model.entity.tapnotice.TapNoticeListRsp;
import com.vellara.mvp.model.entity.user.SelfTagListResp;
import com.vellara.mvp.model.esport.EsportsCalendarResp;
import com.vellara.mvp.model.esport.EsportsRankListResp;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Every fixed path starts with a slash, so Retrofit resolves it against the host of the base URL
 * and drops any path segment the base URL carries. Renaming a method is safe, but changing a path
 * string, a field key or a parameter type changes what the server receives.
 */
public interface ApiService {

    /**
     * The int account id is written as decimal text, so 42 becomes account_id=42. The variant at
     * the same path plus /other is postBattleOtherBrief further down.
     */
    @FormUrlEncoded
    @POST("/api/ml/battle/brief")
    Observable<BattleBriefResp> fetchBattleBrief(@Field("account_id") int accountId);

    @GET
    Observable<MCCommanderResponse> fetchMCCommanderEmblem(@Url String url);

    @GET
    Observable<MCHeroResponse> fetchMCHeros(@Url String url);

    @GET
    Observable<MCEquipResponse> fetchMCEquips(@Url String url);

    @GET
    Observable<EmblemTalentResponse> fetchMCEmblemTalent(@Url String url);

    @GET
    Observable<EmblemAttrListResponse> fetchEmblemAttrs(@Url String url);

    @GET
    Observable<BTSkillResponse> fetchBTSkills(@Url String url);
    
    @GET
    Observable<AttrDescListResponse> fetchEquipDesc(@Url String url);
    
    @GET
    Observable<EquipResponse> fetchEquips(@Url String url);
    
    @GET
    Observable<NationResponse> fetchHeroNation(@Url String url);
    
    @GET
    Observable<ResponseBody> downloadRaw(@Url String url);
    /**
     * Like the fetch GETs above, the download methods here differ only in the type the body is
     * decoded into.
     */
    @GET
    Observable<HeaderResponse> downloadHeaderConfig(@Url String url);
    @GET
    Observable<HeroResponse> downloadHeroConfig(@Url String url);
    @GET
    Observable<MCRecommandResponse> downloadMCRecomandConfig(@Url String url);
    @GET
    Observable<MCRelationResponse> downloadMCRelationConfig(@Url String url);

    @FormUrlEncoded
    @POST("/api/ping")
    Observable<PingRsp> ping(@Field("test") String test);

    /**
     * Retrofit omits any String field passed as null from the form. If, for example, bind_code is
     * null, the body carries only the other four keys. bind2Account posts to the same path without
     * ml_role_id.
     */
    @FormUrlEncoded
    @POST("/account/bind")
    Observable<MLBBBindRep> mlbbbind(@Field("account_name") String account,
                                     @Field("ml_role_id") String roleId,
                                     @Field("auth_key") String key,
                                     @Field("device_account_name") String deviceActName,
                                     @Field("bind_code") String deviceCode );

    /**
     * The profile request carries only the single test field, which satisfies Retrofit's rule that
     * a form-encoded method needs at least one field.
     */
    @FormUrlEncoded
    @POST("/api/account/getProfile")
    Observable<ProfileResp> accountGet(@Field("test") String test);

    /**
     * The file name is the only input here; the returned token object is decoded as QiniuTokenRep.
     */
    @FormUrlEncoded
    @POST("/api/token/get")
    Observable<QiniuTokenRep> getUploadToken(@Field("file_name") String filename);

    /**
     * loginUseMiscData, loginUseActDeviceId and loginUseRegId all post the same five keys to
     * /login and differ only in their Java names. Which one is used changes nothing on the wire;
     * what matters is which of the arguments the caller fills in and which it leaves null.
     */
    @FormUrlEncoded
    @POST("/login")
    Observable<LoginRep> loginUseMiscData(@Field("account_name") String account,
                                          @Field("auth_key") String key,
                                          @Field("misc_data") String miscData,
                                          @Field("device_id") String deviceId,
                                          @Field("registration_id") String regId);

    /**
     * Identical on the wire to loginUseMiscData; see that method.
     */
    @FormUrlEncoded
    @POST("/login")
    Observable<LoginRep> loginUseActDeviceId(@Field("account_name") String account,
                                             @Field("auth_key") String key,
                                             @Field("misc_data") String miscData,
                                             @Field("device_id") String deviceId,
                                             @Field("registration_id") String regId);

    /**
     * Identical on the wire to loginUseMiscData; here too, null String arguments drop out of the
     * body.
     */
    @FormUrlEncoded
    @POST("/login")
    Observable<LoginRep> loginUseRegId( @Field("account_name") String account,
                                        @Field("auth_key") String key,
                                        @Field("misc_data") String miscData,
                                        @Field("device_id") String deviceId,
                                        @Field("registration_id") String regId);

    /**
     * This login adds ml_role_id and is_ml_auth to the other login fields. Because is_ml_auth is a
     * primitive int it is always sent, for example as is_ml_auth=0, while any null String field is
     * left out.
     */
    @FormUrlEncoded
    @POST("/login")
    Observable<LoginRep> login(@Field("account_name") String actName,
                               @Field("auth_key") String authKey,
                               @Field("ml_role_id") String roleId,
                               @Field("misc_data") String miscData,
                               @Field("device_id") String deviceId,
                               @Field("is_ml_auth") int isMLAuth,
                               @Field("registration_id") String regId );
    /**
     * The account list is requested with only the test field, which keeps Retrofit's form-encoding
     * check satisfied.
     */
    @FormUrlEncoded
    @POST("/account/list")
    Observable<AccountLinkListRep> accountList(@Field("test") String test);

    /**
     * The version check follows the same single-field form pattern, so the request still has a
     * form body.
     */
    @FormUrlEncoded
    @POST("/login/version")
    Observable<VersionRep> getVersionInfo(@Field("test") String test);

    /**
     * The temp field is what gives this form-encoded POST the one field Retrofit requires.
     */
    @FormUrlEncoded
    @POST("/active")
    public Observable<ActiveRep> postActivePublic(@Field("temp") String temp);

    /**
     * Sends field_type together with file_name, so the server is told both what to update and
     * which file applies.
     */
    @FormUrlEncoded
    @POST("/api/account/updateProfile")
    public Observable<BaseResponse> postProfileUpdate(@Field("field_type") String fieldType,
                                                  @Field("file_name") String fileName);

    /**
     * Posts to the same /account/bind path as mlbbbind but without ml_role_id, and decodes the
     * reply only as BaseResponse.
     */
    @FormUrlEncoded
    @POST("/account/bind")
    public Observable<BaseResponse> bind2Account(@Field("account_name") String accountName,
                                                 @Field("auth_key") String authKey,
                                                 @Field("device_account_name") String deviceAccountName,
                                                 @Field("bind_code") String bindCode);
    /**
     * Unbinding sends only the account name and auth key, with no bind code or device fields.
     */
    @FormUrlEncoded
    @POST("/account/unbind")
    public Observable<BaseResponse> unbindAccount(@Field("account_name") String accountName,
                                                  @Field("auth_key") String authKey);

    /**
     * The i18n int is always present in the body, while any of the six String fields passed as
     * null is left out.
     */
    @FormUrlEncoded
    @POST("/api/push/notice")
    public Observable<BaseResponse> postPushNotification(@Field("account_id") String accountId,
                                                         @Field("content") String content,
                                                         @Field("i18n") int i18n,
                                                         @Field("param_str") String paramStr,
                                                         @Field("path") String path,
                                                         @Field("perm_key") String permKey,
                                                         @Field("title") String title);

    /**
     * The registration id is the only field sent to the push endpoint.
     */
    @FormUrlEncoded
    @POST("/api/push/fcm")
    public Observable<BaseResponse> postKeyToFCM(@Field("registration_id") String registrationId);

    /**
     * The settings are read by a single key string, and the reply is decoded as ConfigResp.
     */
    @FormUrlEncoded
    @POST("/api/client/setting/get")
    public Observable<ConfigResp> fetchClientSettings(@Field("key") String key);

    /**
     * Writes one setting by key and value; both are Strings, so a null value drops the value field
     * from the form rather than sending an empty one.
     */
    @FormUrlEncoded
    @POST("/api/client/setting/set")
    public Observable<BaseResponse> putClientSettings(@Field("key") String key, @Field("value") String value);

    /**
     * page, size and tag are primitives and always sent. lan is left out of the body when it is
     * null.
     */
    @FormUrlEncoded
    @POST("/api/ml/videos")
    public Observable<HomeVideoListResp> postVideoList(
            @Field("page") int page, @Field("lan") String lan,
            @Field("size") int size,@Field("tag") int tag);

    /**
     * The account id for the page is sent as a decimal int.
     */
    @FormUrlEncoded
    @POST("/api/community/me/mypage")
    public Observable<UserSimpleResp> fetchMyPage(@Field("account_id") int accountId);

    /**
     * The language list travels as one form value, so the caller builds the whole string. Retrofit
     * percent-encodes its separators like any other character.
     */
    @FormUrlEncoded
    @POST("/api/recommand/lan/set")
    public Observable<BaseResponse> postLanSet(@Field("lan_list") String lanList);

    /**
     * Several video ids are sent as one string value under the video_ids key, built by the caller.
     */
    @FormUrlEncoded
    @POST("/api/ml/video/look")
    public Observable<BaseResponse> postVideoWatch(@Field("video_ids") String videos);

    /**
     * The video id is an int, and the language string goes with it in the same form.
     */
    @FormUrlEncoded
    @POST("/api/ml/video/detail")
    public Observable<VideoDetailResp> fetchVideoDetail(@Field("video_id") int vid,
                                                        @Field("lan") String lan);

    /**
     * The account id and season type are both ints, so both are always present in the body.
     */
    @FormUrlEncoded
    @POST("/api/ml/battle/static")
    public Observable<BattleStaticsRootResp> postBTStatics(@Field("account_id") int accountId,
                                                           @Field("season_type") int seasonType);

    /**
     * The long battle id is written in full decimal. The boolean channel_req becomes the text true
     * or false, so passing false sends channel_req=false rather than omitting the key.
     */
    @FormUrlEncoded
    @POST("/api/ml/battle/history")
    public Observable<BattleHistoryListResp> postBattleHistory(@Field("account_id") int accountId,
                                                        @Field("count") int count,
                                                        @Field("first_battle_id") long firstBID,
                                                        @Field("channel_req") boolean channelReq);
    /**
     * The parameter is named firstBID, but its value is sent under the battle_id key.
     * postBattleOtherDetail posts the same two keys to the /other path.
     */
    @FormUrlEncoded
    @POST("/api/ml/battle/detail")
    public Observable<BattleInfoResp> postBattleDetail(@Field("account_id") int accountId,
                                                       @Field("battle_id") long firstBID);

    /**
     * The suffix is appended to the path to pick a variant of the statistic endpoint.
     */
    @FormUrlEncoded
    @POST("/api/ml/battle/statistic/hero{suffix}")
    public Observable<BattleHeroStatisticsRsp> postHeroBattleStatics(
            @Path("suffix") String suffix,
            @Field("account_id") int accountId,
            @Field("all_season") int allSeason,
            @Field("battle_type") int battleType,
            @Field("hero_id") int heroId);
    
    /**
     * The suffix is substituted straight after performance, so an empty string posts to
     * /api/ml/battle/statistic/performance and "_x" to /performance_x; the hero statistic method
     * above behaves the same. Retrofit percent-encodes a slash in the suffix rather than adding a
     * segment, and throws if the suffix is null.
     */
    @FormUrlEncoded
    @POST("/api/ml/battle/statistic/performance{suffix}")
    public Observable<BattlePerformanceRsp> postBattlePerformanceStatics(
            @Path("suffix") String suffix,
            @Field("account_id") int accountId);


    /**
     * The String cursor is the position to continue from; when it is null the key is omitted and
     * only size is sent.
     */
    @FormUrlEncoded
    @POST("/api/community/feeds/my_following")
    public Observable<FeedListResp> postMyFollowingFeeds(@Field("cursor") String cursor,
                                                        @Field("size") int size);

    /**
     * This request adds the account id to the same cursor-and-size paging used by the
     * following-feed call.
     */
    @FormUrlEncoded
    @POST("/api/community/topic/feeds")
    public Observable<FeedListResp> postFeeds(@Field("account_id") int account_id,
                                              @Field("cursor") String cursor,
                                              @Field("size") int size);

    /**
     * The feed id is a String here, unlike the int ids used by the topic calls.
     */
    @FormUrlEncoded
    @POST("/api/community/topic/feeds/del")
    public Observable<BaseResponse> postFeedRemove(@Field("feed_id") String id);

    /**
     * The report type is an int and the feed id a String, and both go in the same form.
     */
    @FormUrlEncoded
    @POST("/api/community/topic/feeds/report")
    public Observable<BaseResponse> postFeedReport(@Field("report_type") int report_type,
                                                   @Field("feed_id") String feed_id);

    /**
     * channel_type and filter_tag are ints and always sent. A null country is left out of the
     * body.
     */
    @FormUrlEncoded
    @POST("/api/community/topic/topicList")
    public Observable<TopicListResp> postTopicList(@Field("channel_type") int type,
                                                   @Field("cursor") String cursor,
                                                   @Field("size") int size,
                                                   @Field("country") String country,
                                                   @Field("filter_tag") int filter_tag);
    /**
     * Posts to the same myTopicList path as postMyTopics, but pages by last_topic_id and count
     * instead of cursor and size. The two methods are not interchangeable on the wire.
     */
    @FormUrlEncoded
    @POST("/api/community/topic/myTopicList")
    public Observable<TopicListResp> postMyTopicList(@Field("last_topic_id") int lastTopicId,
                                            @Field("count") int count);

    /**
     * Uses cursor paging with an explicit account id, whereas postMyTopicList pages by a last
     * topic id.
     */
    @FormUrlEncoded
    @POST("/api/community/topic/myTopicList")
    public Observable<TopicListResp> postMyTopics(@Field("account_id") int account_id,
                                                  @Field("cursor") String cursor,
                                                  @Field("size") int size);

    /**
     * Another cursor-and-size page, with no account id in the form.
     */
    @FormUrlEncoded
    @POST("/api/community/topic/my_following")
    public Observable<TopicListResp> postMyFollowingTopics(@Field("cursor") String cursor,
                                                  @Field("size") int size);

    /**
     * The hero id narrows the cursor-paged list.
     */
    @FormUrlEncoded
    @POST("/api/community/topic/official/by_video")
    public Observable<TopicListResp> postVideoTopicsByHero(@Field("cursor") String cursor,
                                                           @Field("size") int size,
                                                           @Field("hero_id") int hero_id);

    /**
     * The topic is looked up by its int id.
     */
    @FormUrlEncoded
    @POST("/api/community/topic/getTopic")
    public Observable<TopicDetailResp> postTopicDetail(@Field("topic_id") int topic_id);
    
    /**
     * All four ids are primitive ints, so every one of them appears in the body on each call. The
     * caller has to supply a value even for the ones it does not target.
     */
    @FormUrlEncoded
    @POST("/api/community/topic/reportTopic")
    public Observable<BaseResponse> postTopicReport(@Field("report_type") int report_type,
                                                    @Field("topic_id") int topic_id,
                                                    @Field("review_id") int review_id,
                                                    @Field("reply_id") int reply_id);

    /**
     * Carries the same fields as postTopicWrite plus topic_id. lat and lon are written with
     * String.valueOf, so 0 is sent as 0.0 and 1.25 as 1.25.
     */
    @FormUrlEncoded
    @POST("/api/community/topic/edit")
    public Observable<BaseResponse> postTopicEdit(@Field("title") String title,
                                                  @Field("text") String text,
                                                  @Field("tags") String tags,
                                                  @Field("topic_id") int topic_id,
                                                  @Field("lat") double lat,
                                                  @Field("lon") double lon,
                                                  @Field("city_name") String city,
                                                  @Field("lan") String lan,
                                                  @Field("view_style") int view_style);

    /**
     * Deletion needs only the topic id.
     */
    @FormUrlEncoded
    @POST("/api/community/topic/delTopic")
    public Observable<BaseResponse> postTopicDelete(@Field("topic_id") int topic_id);

    /**
     * like is sent as a plain int beside the topic id; the server decides what each number means.
     */
    @FormUrlEncoded
    @POST("/api/community/topic/likeTopic")
    public Observable<BaseResponse> postTopicLike(@Field("like") int like,
                                                  @Field("topic_id") int topic_id);


    /**
     * A review is created under a topic and carries its text in message.
     */
    @FormUrlEncoded
    @POST("/api/community/review/createReview")
    public Observable<BaseResponse> postReviewByTopic(@Field("topic_id") int topic_id,
                                                      @Field("message") String message);


    /**
     * Pages reviews of one topic by cursor, with an int review_type filter that is always sent.
     */
    @FormUrlEncoded
    @POST("/api/community/review/reviewList")
    public Observable<ReviewListResp> postReviewList(@Field("topic_id") int topic_id,
                                                     @Field("cursor") String cursor,
                                                     @Field("size") int size,
                                                     @Field("review_type") int review_type);

    /**
     * Each review operation sends the parent topic id along with the review id.
     */
    @FormUrlEncoded
    @POST("/api/community/review/getReview")
    public Observable<ReviewItemResp> postReviewItem(@Field("topic_id") int topic_id,
                                                     @Field("review_id") int review_id);

    /**
     * Deleting a review also needs the topic id.
     */
    @FormUrlEncoded
    @POST("/api/community/review/delReview")
    public Observable<BaseResponse> postReviewDelete(@Field("topic_id") int topic_id,
                                                     @Field("review_id") int review_id);

    /**
     * Liking a review carries the like value plus both parent ids.
     */
    @FormUrlEncoded
    @POST("/api/community/review/likeReview")
    public Observable<BaseResponse> postReviewLike(@Field("like") int like,
                                                   @Field("topic_id") int topic_id,
                                                   @Field("review_id") int review_id);
    
    /**
     * A reply is addressed by its topic and review ids together with the message text.
     */
    @FormUrlEncoded
    @POST("/api/community/review/createReply")
    public Observable<BaseResponse> postReviewReply(@Field("topic_id") int topic_id,
                                                    @Field("review_id") int review_id,
                                                    @Field("message") String message);

    /**
     * Replies are paged by cursor within one review of one topic.
     */
    @FormUrlEncoded
    @POST("/api/community/review/replyList")
    public Observable<ReplyListResp> postReviewReplyList(@Field("topic_id") int topic_id,
                                                         @Field("review_id") int review_id,
                                                         @Field("cursor") String cursor,
                                                         @Field("size") int size);

    /**
     * Deleting a reply needs the topic, review and reply ids.
     */
    @FormUrlEncoded
    @POST("/api/community/review/delReply")
    public Observable<BaseResponse> postReplyDelete(@Field("topic_id") int topic_id,
                                                    @Field("review_id") int review_id,
                                                    @Field("reply_id") int reply_id);

    /**
     * Liking a reply sends the like int and all three ids, following the topic, review, reply
     * nesting.
     */
    @FormUrlEncoded
    @POST("/api/community/review/likeReply")
    public Observable<BaseResponse> postReplyLike(@Field("like") int like,
                                                  @Field("topic_id") int topic_id,
                                                  @Field("review_id") int review_id,
                                                  @Field("reply_id") int reply_id);

    /**
     * The recommendation type and the coordinates are primitives and always sent; coordinates use
     * String.valueOf formatting.
     */
    @FormUrlEncoded
    @POST("/api/recommend/user")
    public Observable<RecomAccountListResp> postAccountRecommandList(@Field("cursor") String cursor,
                                                                     @Field("size") int size,
                                                                     @Field("recommend_type") int type,
                                                                     @Field("lat") double lat,
                                                                     @Field("lon") double lon);

    /**
     * The search text is form-encoded as it is, and a null input drops that key.
     */
    @FormUrlEncoded
    @POST("/api/community/search/user")
    public Observable<SearchAccountListResp> postSearchUser(@Field("cursor") String cursor,
                                                            @Field("size") int size,
                                                            @Field("input") String input);
    /**
     * Same cursor, size and input fields as the user search, but answered with a TopicListResp.
     */
    @FormUrlEncoded
    @POST("/api/community/search/topic")
    public Observable<TopicListResp> postSearchTopic(@Field("cursor") String cursor,
                                                     @Field("size") int size,
                                                     @Field("input") String input);

    /**
     * Fetches the teammate search options with just the test field.
     */
    @FormUrlEncoded
    @POST("/api/community/search/teammate/option")
    public Observable<MatchOptionRep> postSearchOption(@Field("test") String test);


    /**
     * The other account's id is sent as other_account_id.
     */
    @FormUrlEncoded
    @POST("/api/community/like/other")
    public Observable<BaseResponse> postLike2Other(@Field("other_account_id") int other_account_id);

    /**
     * The key here is spelled accountID, not account_id as in most methods. Keys are sent exactly
     * as written, so the two spellings are separate fields to the server.
     */
    @FormUrlEncoded
    @POST("/api/community/like/list")
    public Observable<LikesListResp> postLikeList(@Field("accountID") int accountID,
                                                  @Field("cursor") String cursor,
                                                  @Field("size") int size);

    /**
     * The visitor list uses the same accountID spelling as the like list.
     */
    @FormUrlEncoded
    @POST("/api/community/me/visitor/list")
    public Observable<VistorListResp> postVisitorList(@Field("accountID") int accountID,
                                                      @Field("cursor") String cursor,
                                                      @Field("size") int size);

    /**
     * The list is paged by cursor, with an int type that is always present.
     */
    @FormUrlEncoded
    @POST("/api/community/me/get_follow")
    public Observable<FollowListResp> postFollowList(@Field("account_id") int account_id,
                                                     @Field("cursor") String cursor,
                                                     @Field("size") int size,
                                                     @Field("type") int type);

    /**
     * follow is an int sent alongside the target account id.
     */
    @FormUrlEncoded
    @POST("/api/community/me/follow")
    public Observable<BaseResponse> postFollow(@Field("account_id") int account_id,
                                               @Field("follow") int follow);

    /**
     * Only the fan's id is sent to remove them.
     */
    @FormUrlEncoded
    @POST("/api/community/me/fans/remove")
    public Observable<BaseResponse> postFansRemove(@Field("fans_id") int fans_id);

    /**
     * The tag list request carries only the tmp field, so the form still has one field.
     */
    @FormUrlEncoded
    @POST("/api/selftag/list")
    public Observable<SelfTagListResp> postSelfTagList(@Field("tmp") String tmp );

    /**
     * The recommendation request carries only the temp field for the same reason.
     */
    @FormUrlEncoded
    @POST("/api/recommend/someone")
    public Observable<RecommendSomeOnesResp> postSelfTagRecommend(@Field("temp") String temp);

    /**
     * The language preferences are requested with only the test field.
     */
    @FormUrlEncoded
    @POST("/api/recommand/lan/get")
    public Observable<PreferLanListRep> postRecomPreLangs(@Field("test") String test);

    /**
     * The inventory is requested by account id alone.
     */
    @FormUrlEncoded
    @POST("/api/ml/battle/inventory")
    public Observable<BattleInventoryResp> postBattleInventory(@Field("account_id") int accountId);

    /**
     * Both postHeroes and postHeroesByLan post to /api/ml/heros. This one sends show_price where
     * the other sends lan, and both send page and size.
     */
    @FormUrlEncoded
    @POST("/api/ml/heros")
    public Observable<NewHero> postHeroes(
            @Field("page") int page,
            @Field("show_price") int show_price,
            @Field("size") int size);

    /**
     * The language string replaces show_price; it is left out when null.
     */
    @FormUrlEncoded
    @POST("/api/ml/heros")
    public Observable<NewHero> postHeroesByLan(
            @Field("page") int page,
            @Field("lan") String lan, @Field("size") int size);
    
    /**
     * Skins are fetched by hero id, and the reply is decoded as HeroSkinListRsp.
     */
    @FormUrlEncoded
    @POST("/api/ml/hero/skins")
    public Observable<HeroSkinListRsp> postHeroSkins(
            @Field("hero_id") int heroId);
    
    /**
     * Same season fields as postBTStatics, sent to the static/other path.
     */
    @FormUrlEncoded
    @POST("/api/ml/battle/static/other")
    public Observable<BattleStaticsRootResp> postOppositeBTStatics(
            @Field("account_id") int accountId,
            @Field("season_type") int seasonType);

    /**
     * battle_type, player_count and sort are Strings and drop out when null. big_rank_level and
     * size are ints and always appear.
     */
    @FormUrlEncoded
    @POST("/api/community/search/teammate")
    public Observable<TeammateListResp> postSearchTeammate(
            @Field("cursor") String vcursor,
            @Field("size") int size,
            @Field("battle_type") String battle_type,
            @Field("big_rank_level") int big_rank_level,
            @Field("lan") String lan,
            @Field("player_count") String player_count,
            @Field("sort") String vsort
    );

    /**
     * The hero id and the paging fields are primitives, so all of them are sent; only lan can drop
     * out when null.
     */
    @FormUrlEncoded
    @POST("/api/ml/voices")
    Observable<VoiceListRsp> postVoiceList(
            @Field("hero_id") int hero_id,
            @Field("lan") String lan,
            @Field("page") int page, // 分页， 翻页用
            @Field("size") int size
    );

    /**
     * hero_id and hero_sort are boxed Integers, so passing null omits those keys and leaves the
     * filter unset. Passing 0 sends hero_id=0. layout, size and sort_type are primitives and
     * always sent.
     */
    @FormUrlEncoded
    @POST("/api/ml/wallpapers/filter")
    Observable<WallpaperListRsp> postWallpaperList(
            @Field("cursor") String cursor,
            @Field("hero_id") Integer hero_id,
            @Field("hero_sort") Integer hero_sort,
            @Field("layout") int layout,
            @Field("size") int size,
            @Field("sort_type") int sort_type
    );

    /**
     * All wallpapers for one hero are requested by its id.
     */
    @FormUrlEncoded
    @POST("/api/ml/wallpapers/allbyhero")
    Observable<WallpaperAllByHeroRsp> postWallpaperAllByHero(
            @Field("hero_id") int hero_id
    );

    /**
     * The favourite flag travels as the int follow, alongside hero_id.
     */
    @FormUrlEncoded
    @POST("/api/community/me/favorites/following")
    Observable<BaseResponse> postFavorHero(
            @Field("hero_id") int hero_id,
            @Field("follow") int follow
    );

    /**
     * The favourite list carries only the temp field.
     */
    @FormUrlEncoded
    @POST("/api/community/me/favorites")
    Observable<HeroFavoriteListResp> postHeroFavorList(
            @Field("temp") String temp
    );

    /**
     * The opponent inventory request sends the same account_id key as postBattleInventory, only to
     * the other path.
     */
    @FormUrlEncoded
    @POST("/api/ml/battle/inventory/other")
    public Observable<BattleInventoryResp> postBattleInventoryOpponent(@Field("account_id") int accountId);

    @POST("/api/report/new")
    public Observable<BaseResponse> postReport(
            @Body ReportData reportData);

    /**
     * The id is a boxed Long, so null leaves the id key out, while the two String fields drop out
     * the same way.
     */
    @FormUrlEncoded
    @POST("/api/ml/count")
    public Observable<BaseResponse> postHeroCount(
            @Field("id") Long id,
            @Field("operation") String operation,
            @Field("type") String type );

    /**
     * target_account_id and type are ints and always sent with the title and content.
     */
    @FormUrlEncoded
    @POST("/api/feedback/put")
    public Observable<BaseResponse> postFeedback(
            @Field("title") String title,
            @Field("content") String content,
            @Field("target_account_id") int target_account_id,
            @Field("type") int type);


    /**
     * The time value is a long and is written as full decimal.
     */
    @FormUrlEncoded
    @POST("/api/esports/tag/list")
    public Observable<EsportsTagListResp> fetchEsportTags(@Field("time") long time);


    /**
     * The rank list is requested by tag id.
     */
    @FormUrlEncoded
    @POST("/api/esports/rank/list")
    public Observable<EsportsRankListResp> fetchRankTags(@Field("tag_id") int tag_id);

    /**
     * start_at is a long and tag_id an int.
     */
    @FormUrlEncoded
    @POST("/api/esports/video/day")
    public Observable<EsportsVideoDayResp> fetchEsportsVideoDay(
            @Field("start_at") long start_at,
            @Field("tag_id") int tag_id);

    /**
     * Pages the same day query by page and size.
     */
    @FormUrlEncoded
    @POST("/api/esports/video/more")
    public Observable<EsportsVideoMoreResp> fetchEsportsVideoMore(
            @Field("page") int page,
            @Field("size") int size,
            @Field("start_at") long start_at,
            @Field("tag_id") int tag_id);


    /**
     * team_id is a long here, next to the int tag id.
     */
    @FormUrlEncoded
    @POST("/api/esports/match/day")
    public Observable<EsportsMatchListResp> fetchEsportsMatchDay(
            @Field("start_at") long start_at,
            @Field("tag_id") int tag_id,
            @Field("team_id") long teamID);


    /**
     * Parameter order here is start_at then finish_at, the reverse of the match list methods
     * below.
     */
    @FormUrlEncoded
    @POST("/api/esports/calendar")
    public Observable<EsportsCalendarResp> fetchEsportsCalendar(
            @Field("start_at") long start_at,
            @Field("finish_at") long finish_at,
            @Field("tag_id") int tag_id);

    /**
     * finish_at comes before start_at in this signature. Both are longs, so a swapped call still
     * compiles and simply sends reversed bounds.
     */
    @FormUrlEncoded
    @POST("/api/esports/match/list")
    public Observable<EsportsMatchListResp> fetchEsportsMatchList(
            @Field("finish_at") long finish_at,
            @Field("start_at") long start_at,
            @Field("tag_id") int tag_id,
            @Field("team_id") long team_id);

    /**
     * Same path and time order as fetchEsportsMatchList, but team_id is omitted.
     */
    @FormUrlEncoded
    @POST("/api/esports/match/list")
    public Observable<EsportsMatchListResp> fetchEsportsMatchListByTag(
            @Field("finish_at") long finish_at,
            @Field("start_at") long start_at,
            @Field("tag_id") int tag_id);

    /**
     * The match is looked up by a long id.
     */
    @FormUrlEncoded
    @POST("/api/esports/match/get")
    public Observable<EsportsMatchGetResp> fetchEsportsMatchGet(@Field("match_id") long matchID);


    /**
     * The team is looked up by a long id.
     */
    @FormUrlEncoded
    @POST("/api/esports/team/get")
    public Observable<EsportsTeamGetResp> fetchEsportsTeamGet(@Field("team_id") long teamID);


    /**
     * chat_id and esports_video_id are longs and size an int, so all three are always present.
     */
    @FormUrlEncoded
    @POST("/api/esports/chat/list")
    public Observable<EsportsChatListResp> fetchEsportsChatList(
            @Field("chat_id") long chat_id,
            @Field("esports_video_id") long esports_video_id,
            @Field("size") int size);

    /**
     * A null content drops that key, and the long video id is always sent.
     */
    @FormUrlEncoded
    @POST("/api/esports/chat/send")
    public Observable<BaseResponse> postEsportsSendChat(
            @Field("content") String content,
            @Field("esports_video_id") long esports_video_id);


    /**
     * This battle id is a String, unlike the long battle_id sent by postBattleDetail.
     */
    @FormUrlEncoded
    @POST("/api/esports/battle/detail")
    public Observable<EsportsBattleDetailResp> fetchBattleDetail(@Field("battle_id") String battleID);



    /**
     * The request object is serialized as the body by the converter rather than form-encoded. A
     * null req throws before any request is made.
     */
    @POST("/api/tap_notice/list")
    public Observable<TapNoticeListRsp> postTapoticeList(@Body TapNoticeListReq req);

    /**
     * Several ids are sent as one string value under the ids key.
     */
    @FormUrlEncoded
    @POST("/api/tap_notice/delete")
    public Observable<BaseResponse> postTapoticeDel(@Field("ids") String ids);

    /**
     * The parameter is named ids, but its value goes out under the singular id key.
     */
    @FormUrlEncoded
    @POST("/api/tap_notice/read")
    public Observable<BaseResponse> postTapoticeRead(@Field("id") String ids);

    /**
     * Marking all notices read sends only the tmp field.
     */
    @FormUrlEncoded
    @POST("/api/tap_notice/all_read")
    public Observable<BaseResponse> postTapoticeReadAll(@Field("tmp") String tmp);


    /**
     * Deleting a comment decodes its reply as HeroCommentCreateRsp, the same type used for
     * creating and updating.
     */
    @FormUrlEncoded
    @POST("/api/ml/hero/comments/delete")
    public Observable<HeroCommentCreateRsp> postHeroCommentDel(@Field("comment_id") String comment_id);


    /**
     * New and update send the same three keys and differ only in path.
     */
    @FormUrlEncoded
    @POST("/api/ml/hero/comments/new")
    Observable<HeroCommentCreateRsp> postHeroCommentNew(
            @Field("hero_id") int hero_id,
            @Field("content") String content,
            @Field("score") int score);


    /**
     * The update is keyed by hero_id, not by a comment id.
     */
    @FormUrlEncoded
    @POST("/api/ml/hero/comments/update")
    Observable<HeroCommentCreateRsp> postHeroCommentUpdate(
            @Field("hero_id") int hero_id,
            @Field("content") String content,
            @Field("score") int score);

    /**
     * need_self, page, size and sort_type are ints and are always sent.
     */
    @FormUrlEncoded
    @POST("/api/ml/hero/comments/byhero")
    Observable<HeroCommentByHeroRsp> postHeroCommentByHero(
            @Field("hero_id") int hero_id,
            @Field("need_self") int need_self,
            @Field("page") int page,
            @Field("size") int size,
            @Field("sort_type") int sort_type);


    /**
     * The parameter is named page, but it is sent under the temp key.
     */
    @FormUrlEncoded
    @POST("/api/ml/account/roles")
    Observable<RolesListResp> postMLAccountRoles(
            @Field("temp") String page);

    /**
     * value is an int sent with the comment id.
     */
    @FormUrlEncoded
    @POST("/api/ml/hero/comments/like/set")
    Observable<BaseResponse> postHeroCommentLike(
            @Field("comment_id") String comment_id,
            @Field("value") int value);

    /**
     * Same shape as the like call, posted to the hate path.
     */
    @FormUrlEncoded
    @POST("/api/ml/hero/comments/hate/set")
    Observable<BaseResponse> postHeroCommentHate(
            @Field("comment_id") String comment_id,
            @Field("value") int value);

    /**
     * The comment summary is requested by hero id.
     */
    @FormUrlEncoded
    @POST("/api/ml/hero/comments/hero/sum")
    Observable<HeroCommentProfileResp> postHeroCommentProfile(
            @Field("hero_id") int hero_id);


    /**
     * The account ids travel as one string value, built by the caller.
     */
    @FormUrlEncoded
    @POST("/api/user/list")
    Observable<UserListRsp> fetchUserList(
            @Field("account_ids") String account_ids);

    /**
     * Only the number of users is sent.
     */
    @FormUrlEncoded
    @POST("/api/world/random")
    Observable<WorldRandomUserRsp> fetchWorldRandomUsers(
            @Field("size") int size);

    /**
     * Same fields as postTopicEdit minus topic_id. Doubles are formatted by String.valueOf, and
     * null Strings drop out.
     */
    @FormUrlEncoded
    @POST("/api/community/topic/writeTopic")
    Observable<BaseResponse> postTopicWrite(
            @Field("title") String title,
            @Field("text") String text,
            @Field("tags") String tags,
            @Field("lat") double lat,
            @Field("lon") double lon,
            @Field("city_name") String city_name,
            @Field("lan") String lan,
            @Field("view_style") int view_style
    );


    /**
     * The favourite info is requested by hero id.
     */
    @FormUrlEncoded
    @POST("/api/community/me/favorites/info")
    Observable<FavoriteInfoRsp> postFavorInfo(
            @Field("hero_id") int hero_id
    );

    /**
     * The zone id is sent as an int.
     */
    @FormUrlEncoded
    @POST("/api/ml/hero/free")
    Observable<FreeHeroResp> postFreehero(
            @Field("zone_id") int zone_id
    );

    /**
     * Sends the same two keys as postBattleDetail, to the detail/other path.
     */
    @FormUrlEncoded
    @POST("/api/ml/battle/detail/other")
    Observable<BattleInfoResp> postBattleOtherDetail(
            @Field("account_id") int account_id,
            @Field("battle_id") long battle_id
    );

    /**
     * Other-account version of fetchBattleBrief; the account id key is the same.
     */
    @FormUrlEncoded
    @POST("/api/ml/battle/brief/other")
    Observable<BattleBriefResp> postBattleOtherBrief(
            @Field("account_id") int account_id
    );

    /**
     * Mirrors postBattleHistory field for field, including the boolean sent as true or false.
     */
    @FormUrlEncoded
    @POST("/api/ml/battle/history/other")
    Observable<BattleHistoryListResp> postBattleOtherHistory(
            @Field("account_id") int account_id,
            @Field("count") int count,
            @Field("first_battle_id") long first_battle_id,
            @Field("channel_req") boolean channel_req
    );

    /**
     * The role is requested by account id, and the reply is decoded as RoleBaseResp.
     */
    @FormUrlEncoded
    @POST("/api/ml/role")
    Observable<RoleBaseResp> postRoleOfAccount(
            @Field("account_id") int account_id
    );

    /**
     * Same key as postRoleOfAccount, sent to role/other.
     */
    @FormUrlEncoded
    @POST("/api/ml/role/other")
    Observable<RoleBaseResp> postOtherRoleOfAccount(
            @Field("account_id") int account_id
    );

    /**
     * The parameter saveHero is sent under the show_inventory key.
     */
    @FormUrlEncoded
    @POST("/api/ml/battle/inventory/switch")
    Observable<BaseResponse> postInventoryVisible(
            @Field("show_inventory") int saveHero
    );

    /**
     * The hero inventory of another account is decoded as FavoriteHeroResponse.
     */
    @FormUrlEncoded
    @POST("/api/ml/battle/inventory/hero/other")
    Observable<FavoriteHeroResponse> postOtherHeroBattleInventory(
            @Field("account_id") int account_id
    );

    /**
     * The skin inventory is decoded as HeroSkinListResp.
     */
    @FormUrlEncoded
    @POST("/api/ml/battle/inventory/skin")
    Observable<HeroSkinListResp> postHeroSkinBattleInventory(
            @Field("account_id") int account_id
    );

    /**
     * Same key and reply type as the skin call, sent to skin/other.
     */
    @FormUrlEncoded
    @POST("/api/ml/battle/inventory/skin/other")
    Observable<HeroSkinListResp> postOtherHeroSkinBattleInventory(
            @Field("account_id") int account_id
    );


    /**
     * Same reply type as the other-account hero inventory call.
     */
    @FormUrlEncoded
    @POST("/api/ml/battle/inventory/hero")
    Observable<FavoriteHeroResponse> postHeroBattleInventory(
            @Field("account_id") int account_id
    );

    /**
     * All skin ids are carried in one string value under skin_ids.
     */
    @FormUrlEncoded
    @POST("/api/ml/battle/inventory/skin/change")
    Observable<BaseResponse> postSkinSwitch(
            @Field("skin_ids") String skins
    );


    /**
     * The heroes of another account are requested with only the account id.
     */
    @FormUrlEncoded
    @POST("/api/ml/battle/heroes/other")
    Observable<FavoriteHeroResponse> postOtherFavoriteHero(
            @Field("account_id") int account_id
    );

    /**
     * Same reply type as postOtherFavoriteHero.
     */
    @FormUrlEncoded
    @POST("/api/ml/battle/heroes")
    Observable<FavoriteHeroResponse> postFavoriteHero(
            @Field("account_id") int account_id
    );

    /**
     * The banner kind is passed as a String type.
     */
    @FormUrlEncoded
    @POST("/api/community/topic/official/banner")
    Observable<MainBannerNewsResp> fetchTopicBanner(
            @Field("type") String type
    );

    /**
     * Official news is paged by cursor and filtered by an int tag id.
     */
    @FormUrlEncoded
    @POST("/api/community/topic/official/list")
    Observable<OfficalNewsResp> fetchOfficialNews(
            @Field("cursor") String cursor,
            @Field("size") int size,
            @Field("tag_id") int tag_id
    );

    /**
     * The tag request carries only the temp field.
     */
    @FormUrlEncoded
    @POST("/api/community/topic/official/tags")
    Observable<OfficalTagsResp> fetchOfficialTags(
            @Field("temp") String temp
    );

    /**
     * The parameter named size is sent under the limit key.
     */
    @FormUrlEncoded
    @POST("/api/ml/rank/heros")
    Observable<RankResp> fetchRankInfo(
            @Field("limit") int size,
            @Field("sort") String sort,
            @Field("sub_type") String sub_type
    );


    /**
     * The weekly rank is requested for one hero.
     */
    @FormUrlEncoded
    @POST("/api/ml/weekly_rank/hero")
    Observable<HeroRankResp> fetchRankHeroInfo(
            @Field("hero_id") int hero_id
    );

    /**
     * count, hero_id and index are all ints and are always sent.
     */
    @FormUrlEncoded
    @POST("/api/ml/rank/heroTop")
    Observable<TopPlayerRankResp> fetchRankTopPlayers(
            @Field("count") int count,
            @Field("hero_id") int hero_id,
            @Field("index") int index
    );


    /**
     * All rankings are paged by page and size.
     */
    @FormUrlEncoded
    @POST("/api/ml/rank/heroTop/all")
    Observable<TopPlayerRankAllResp> fetchRankTopPlayersAll(
            @Field("page") int page,
            @Field("size") int size
    );


    /**
     * The manifest lives under /pub_api rather than /api. This call adds device_id, which drops
     * out when null.
     */
    @FormUrlEncoded
    @POST("/pub_api/manifest")
    Observable<ResConfigsResp> fetchResConfigs(
            @Field("lan") String lan,
            @Field("device_id") String device_id);

    /**
     * Same path as fetchResConfigs, sending only the language.
     */
    @FormUrlEncoded
    @POST("/pub_api/manifest")
    Observable<ResConfigsResp> fetchResConfigsByLan(
            @Field("lan") String lan);

    /**
     * The token request carries only the empty field.
     */
    @FormUrlEncoded
    @POST("/api/chat/token")
    Observable<ChatGetTokenRsp> fetchChatToken(@Field("empty") String empty);

    /**
     * The channel list also sends only the empty field.
     */
    @FormUrlEncoded
    @POST("/api/chat/official/channels")
    Observable<ChatOfficialChannelRsp> fetchChatChannel(@Field("empty") String empty);


    /**
     * The mute status is asked for one channel by name.
     */
    @FormUrlEncoded
    @POST("/api/chat/channel/mute/get")
    Observable<ChatChannelMuteGetRsp> fetchChatChannelMuteStatus(@Field("channel") String channel);


    /**
     * The account id is a String here, not an int as in the community calls.
     */
    @FormUrlEncoded
    @POST("/api/chat/user_block/check")
    Observable<ChatBlockUserCheckRsp> fetchBlockStatus(@Field("account_id") String account_id);


    /**
     * is_block is a String, while block_type is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("/api/chat/user_block/set")
    Observable<BaseResponse> postChatUserBlock(@Field("account_id") String account_id,
                                               @Field("is_block") String is_block,
                                               @Field("block_type") int block_type);

    /**
     * Notices are paged by page and size.
     */
    @FormUrlEncoded
    @POST("/api/notice/list")
    Observable<NoticeListResp> fetchNoticeList(
            @Field("page") int page,
            @Field("size") int size
    );

    /**
     * A single notice is marked read by its int id.
     */
    @FormUrlEncoded
    @POST("/api/notice/read")
    Observable<BaseResponse> postNoticeRead(@Field("id") int id);


    /**
     * The activity list carries only the temp field.
     */
    @FormUrlEncoded
    @POST("/api/activity/list")
    Observable<ActivityDataListRep> postActivityList(@Field("temp") String temp);


    /**
     * The award is claimed by activity id.
     */
    @FormUrlEncoded
    @POST("/api/activity/award")
    Observable<ActRewardResp> postActivityAward(
            @Field("activity_id") int activity_id);

    /**
     * Likes messages are paged by cursor and size.
     */
    @FormUrlEncoded
    @POST("/api/community/message/likes")
    Observable<CommMessageListResp> postMessageLikes(
            @Field("cursor") String cursor, @Field("size") int size);

    /**
     * Same paging as the likes messages, sent to the comments path.
     */
    @FormUrlEncoded
    @POST("/api/community/message/comments")
    Observable<CommMessageListResp> postMessageComments(
            @Field("cursor") String cursor, @Field("size") int size);

    /**
     * The image URL is sent as a form value, so Retrofit percent-encodes characters such as & and
     * =.
     */
    @FormUrlEncoded
    @POST("/api/image/censor")
    Observable<ImageCensorRsp> postCensorImage(
            @Field("url") String url);

    /**
     * One action string is recorded per call.
     */
    @FormUrlEncoded
    @POST("/api/record")
    Observable<BaseResponse> postRecord(@Field("action") String action);

    /**
     * status is the only int, so it is always present. Any of the six Strings passed as null is
     * left out of the body.
     */
    @FormUrlEncoded
    @POST("/api/chat/user/block")
    Observable<BaseResponse> blockUser(@Field("from") String from,
                                       @Field("to") String to,
                                       @Field("status") int status,
                                       @Field("ban_channel") String ban_channel,
                                       @Field("punish_record_id") String punish_record_id,
                                       @Field("token_id") String token_id,
                                       @Field("reason") String reason);

    /**
     * The invite is addressed by account id.
     */
    @FormUrlEncoded
    @POST("/api/community/search/teammate/invite")
    Observable<BaseResponse> sendTeammateInvite(@Field("account_id") int account_id);

    /**
     * Both ids are ints and are always sent together.
     */
    @FormUrlEncoded
    @POST("/api/community/me/visitor/clear")
    Observable<BaseResponse> clearVisitors(@Field("check_uid") int check_uid,
                                           @Field("target_uid") int target_uid);

}
