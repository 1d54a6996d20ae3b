/*
 * Singleton that builds server requests, hands them to Requester with its own Handler, and caches
 * the parsed results for screens to read. Each public get/set request method fills a RequestBase
 * subclass with the caller's Handler, a retry count, the response class, a response-type code and
 * a URL, then calls Requester.request. Completed requests come back as messages on the internal
 * handler. There handleMessage checks the status and dealwithMessage copies the payload into the
 * home, classification, topic, comment, cover or edit state. Only after that is the caller's
 * Handler sent an empty message whose what is the response type, so callers read results through
 * the getters.
 */
package com.fenrelin.nicegifs.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenrelin.nicegifs.CoverVersionStore;
import com.fenrelin.nicegifs.databeans.CommonPicListInfo;
import com.fenrelin.nicegifs.databeans.ImageInfo;
import com.fenrelin.nicegifs.databeans.PicInfo;
import com.fenrelin.nicegifs.databeans.PublicRootInfo;
import com.fenrelin.nicegifs.databeans.TopicCommentInfo;
import com.fenrelin.nicegifs.databeans.TopicPicsInfo;

import java.util.ArrayList;
import java.util.List;

public class NetworkRequestCenter implements Handler.Callback {
    /**
     * Status value a response must carry for its payload to be applied; isResponseCode compares it
     * ignoring case.
     */
    public static final String RESPONSE_CODE_OK = "0";
    public static final String URL_FLAG = "/";
    private static final String TAG = NetworkRequestCenter.class.getSimpleName();
    /**
     * Created eagerly at class load, so the Handler field below is built on whatever thread first
     * touches this class; Handler(Callback) binds to that thread's Looper and throws if the thread
     * has none.
     */
    private static NetworkRequestCenter instance = new NetworkRequestCenter();
    /**
     * Every request URL is this root followed by one of the sub paths below, each of which ends in
     * "?".
     */
    private static final String ROOT_URL = "http://www.gallery.example:8080/mobile/";
    private static final String SUB_URL_GET_HOME_PAGE = "GetMPHomePageInfo.do?";
    private static final String SUB_URL_GET_CLASSIFICATION = "GetMPSecondPageInfo.do?";
    private static final String SUB_URL_GET_TOPICPIC = "GetMPTopicPageInfo.do?";
    private static final String SUB_URL_GET_COMMENT = "GetMPCommentInfo.do?";
    private static final String SUB_URL_SET_COMMENT = "SetMPCommentInfo.do?";
    private static final String SUB_URL_SET_PRAISE = "SetMPPraiseInfo.do?";
    private static final String SUB_URL_SET_SHARE = "SetMPShareInfo.do?";
    private static final String SUB_URL_GET_COVER = "GetMPStartPicInfo.do?";
    private static final String SUB_URL_DYNAMIC_PREVIEW = "SetEditPhoneInfo.do?";
    /**
     * Response-type codes. Each request is tagged with one, dealwithMessage switches on it, and
     * the same value becomes the what of the empty message sent to the caller's Handler.
     */
    public static final int NETWORK_DONE_ON_GET_HOME_DATA = 0xF010;
    public static final int NETWORK_DONE_ON_GET_CLASSIFICATION_DATA = 0xF020;
    public static final int NETWORK_DONE_ON_GET_TOPICPIC_DATA = 0xF030;
    public static final int NETWORK_DONE_ON_GET_COMMENT_DATA = 0xF040;
    public static final int NETWORK_DONE_ON_SET_COMMENT = 0xF050;
    public static final int NETWORK_DONE_ON_SET_PRAISE = 0xF060;
    public static final int NETWORK_DONE_ON_GET_COVER = 0xF070;
    public static final int NETWORK_DONE_ON_SET_SHARE = 0xF080;
    public static final int NETWORK_DONE_ON_DYNAMIC_PREVIEW = 0xf090;
    /**
     * Retry count given to every request built here; this class only passes it along.
     */
    private static final int NETWORK_RETRY_TIMES = 3;
    /**
     * Internal handler passed to Requester. Its callback is this object's handleMessage, so
     * results are applied on the thread owning its Looper before callers are notified.
     */
    protected Handler handler = new Handler(this);
    /**
     * Cached payloads. The list objects are created once and later cleared and refilled, so a list
     * returned by a getter stays the same object and shows the new contents after each response.
     */
    private HomePageDatas homePageDatas = new HomePageDatas();
    private ClassifyDatas classifyDatas;
    private TopicDatas topicDatas;
    private List<TopicCommentInfo> topicCommentInfo;

    /**
     * Set from a cover response that has a non-null picture URL; null until then.
     */
    private String coverImagePath;

    /**
     * Result of the dynamic preview request. setEditInfo clears it before each send, and it stays
     * null until a response with public info and a new-picture list arrives.
     */
    private String editPath;

    /**
     * Creates every holder and list up front, so the getters never return a null list and
     * dealwithMessage can clear and add without null checks; the public URLs stay unset until a
     * response arrives.
     */
    private NetworkRequestCenter() {
        homePageDatas.publicInfo = new PublicRootInfo();
        homePageDatas.hotPicList = new ArrayList<PicInfo>();
        homePageDatas.comPicList = new ArrayList<CommonPicListInfo>();
        classifyDatas = new ClassifyDatas();
        classifyDatas.publicInfo = new PublicRootInfo();
        classifyDatas.classifyPicList = new ArrayList<PicInfo>();
        topicDatas = new TopicDatas();
        topicDatas.publicInfo = new PublicRootInfo();
        topicDatas.topicPicsInfo = new ArrayList<TopicPicsInfo>();
        topicCommentInfo = new ArrayList<TopicCommentInfo>();
    }

    /**
     * Applies a successful response to the cached state according to its response type, then
     * notifies the request's own Handler. needCallback starts true, so every type notifies unless
     * the cover branch clears it.
     */
    private void dealwithMessage(RequestBase request) {
        Handler requestHandler = request.getHandler();
        boolean needCallback = true;
        switch (request.getResponseType()) {
            case NETWORK_DONE_ON_GET_HOME_DATA: {
                GetHomeDataResponse response = (GetHomeDataResponse) request
                        .getResponse();
                // Only the first public-info entry is read; its URL becomes the root URL for the
                // home images.
                if (response
                        .getPublicInfo() != null) {
                    homePageDatas.publicInfo.setPublicUrl(response
                            .getPublicInfo()
                            .get(0).getPublicUrl());
                }
                // Clearing and then calling addAll keeps the list instance that callers may hold
                // and replaces its contents wholesale.
                homePageDatas.hotPicList.clear();
                homePageDatas.hotPicList.addAll(response.getHotPicList());
                homePageDatas.comPicList.clear();
                homePageDatas.comPicList.addAll(response
                        .getCommonPicListInfo());
                break;
            }
            case NETWORK_DONE_ON_GET_CLASSIFICATION_DATA: {
                GetClassificationResponse response = (GetClassificationResponse) request
                        .getResponse();
                if (response
                        .getPublicInfo() != null) {
                    classifyDatas.publicInfo.setPublicUrl(response
                            .getPublicInfo()
                            .get(0).getPublicUrl());
                }
                classifyDatas.classifyPicList.clear();
                classifyDatas.classifyPicList.addAll(response
                        .getPicInfoList());
                // The category id comes from the first returned picture; an empty list keeps the
                // previous CID.
                if (response.getPicInfoList().size() > 0) {
                    classifyDatas.CID = response.getPicInfoList().get(0).getCID();
                }
                break;
            }
            case NETWORK_DONE_ON_GET_TOPICPIC_DATA: {
                GetTopicImageListResponse topicPicResponse = (GetTopicImageListResponse) request
                        .getResponse();
                if (topicPicResponse.getPublicInfo() != null) {
                    topicDatas.publicInfo.setPublicUrl(topicPicResponse.getPublicInfo().get(0)
                            .getPublicUrl());
                }
                topicDatas.topicPicsInfo.clear();
                topicDatas.topicPicsInfo.addAll(topicPicResponse.getTopicInfo());
                // Same rule as the classification case: the CID comes from the first topic and is
                // unchanged when none come back.
                if (topicDatas.topicPicsInfo.size() > 0) {
                    topicDatas.CID = topicPicResponse.getTopicInfo().get(0)
                            .getCID();
                }
                break;
            }
            case NETWORK_DONE_ON_GET_COMMENT_DATA: {
                GetTopicCommentInfosResponse commentInfosResponse = (GetTopicCommentInfosResponse) request
                        .getResponse();
                // A null comment list leaves the old comments in place, while an empty one clears
                // them.
                if (commentInfosResponse.getTopicCommentlist() != null) {
                    topicCommentInfo.clear();
                    topicCommentInfo.addAll(commentInfosResponse.getTopicCommentlist());
                }
                break;
            }
            case NETWORK_DONE_ON_GET_COVER: {
                GetCoverImageResponse getCoverImageResponse = (GetCoverImageResponse) request
                        .getResponse();
                // The path is updated whenever a URL arrives. Example: with stored version "3", a
                // response with "3" sends no callback, while a response with "4" stores "4" and
                // notifies. Without a URL the version is not touched and the callback still goes
                // out.
                if (getCoverImageResponse.getPicURL() != null) {
                    coverImagePath = getCoverImageResponse.getPicURL();
                    // An unchanged cover version needs no callback
                    if (CoverVersionStore.getInstance().getCoverVersion()
                            .equals(getCoverImageResponse.getVersion())) {
                        needCallback = false;
                    } else {
                        CoverVersionStore.getInstance().setCoverVersion(
                                getCoverImageResponse.getVersion());
                    }
                }
                break;
            }
            case NETWORK_DONE_ON_DYNAMIC_PREVIEW: {
                SetEditInfoResponse editInfoResponse = (SetEditInfoResponse) request
                        .getResponse();
                // Only the first public-info entry and the first new picture are used; the picture
                // builds the edit path from that root URL.
                String rootUrl = null;
                if (editInfoResponse.getPublicInfo() != null) {
                    rootUrl = editInfoResponse.getPublicInfo().get(0).getPublicUrl();
                }
                // The callback is sent in every outcome of this case, even when no root URL came
                // back and editPath stays null from setEditInfo.
                if (rootUrl != null) {
                    if (null != editInfoResponse.getNewPicInfoList()) {
                        editPath = editInfoResponse.getNewPicInfoList().get(0)
                                .getFilePath(rootUrl);
                    }
                    needCallback = true;
                }
                break;
            }
            // Post requests carry no payload to cache; they only pass through to the caller's
            // notification.
            case NETWORK_DONE_ON_SET_COMMENT:
            case NETWORK_DONE_ON_SET_PRAISE:
            case NETWORK_DONE_ON_SET_SHARE:
            default:
                break;
        }
        // The caller receives an empty message whose what is the response type; no object is
        // attached, so results must be read through the getters.
        if (requestHandler != null && needCallback) {
            requestHandler.sendEmptyMessage(request.getResponseType());
        }
    }

    /**
     * Returns the one instance created at class load.
     */
    public static NetworkRequestCenter getInstance() {
        return instance;
    }

    private void initTestDatas() {
        homePageDatas.publicInfo.setPublicUrl("http://img001.us.expono.com");
        for (int index = 0; index < 6; ++index) {
            PicInfo tempInfo = new PicInfo();
            tempInfo.testSetParams(index + 1, "beatiful" + index, "nice",
                    "100001-1bc30-2d736f_m.jpg", "100001", index + 2, index + 8);
            homePageDatas.hotPicList.add(tempInfo);
        }
        for (int index = 0; index < 8; ++index) {
            CommonPicListInfo tempInfo = new CommonPicListInfo();
            ArrayList<PicInfo> tempList = new ArrayList<PicInfo>();
            for (int comIndex = 0; comIndex < index + 1; ++comIndex) {
                PicInfo comPicInfo = new PicInfo();
                comPicInfo.testSetParams(index + 1, "luanqibazaohahahaha" + index,
                        "nice", "100001-1bc30-2d736f_m.jpg", "10000111", index + 2,
                        index + 8);
                tempList.add(comPicInfo);
            }
            tempInfo.testSetParams(index + 1, "hot star " + index, tempList);
            homePageDatas.comPicList.add(tempInfo);
        }
        classifyDatas.publicInfo.setPublicUrl("http://img001.us.expono.com");

        for (int index = 0; index < 24; ++index) {
            PicInfo tempInfo = new PicInfo();
            tempInfo.testSetParams(index + 1, "beatiful" + index, "nice",
                    "100001-1bc30-2d736f_m.jpg", "100001", index + 2, index + 8);
            classifyDatas.classifyPicList.add(tempInfo);
        }
        topicDatas.publicInfo.setPublicUrl("http://img001.us.expono.com");
        ArrayList<ImageInfo> imgList = new ArrayList<ImageInfo>();
        for (int index = 0; index < 16; ++index) {
            ImageInfo tempInfo = new ImageInfo();
            tempInfo.testSetParams("100001-1bc30-2d736f_m.jpg");
            imgList.add(tempInfo);
        }
        TopicPicsInfo hahaTest = new TopicPicsInfo();
        topicDatas.topicPicsInfo.add(hahaTest);
        topicDatas.topicPicsInfo.get(0).testSetParams(0, "beatiful", "nice",
                "100001", 2, 2, 16, imgList);
    }

    private void showHints(ResponseBase request) {
        boolean networkOK = isNetworkOK(request);
    }

    /**
     * Requests the pictures of category cid. On success the classification list, root URL and CID
     * are replaced, and the caller's handler gets NETWORK_DONE_ON_GET_CLASSIFICATION_DATA.
     */
    public void getClassificationDatas(Context context, Handler handler, int cid,
            int userAgent) {
        GetClassificationRequest getClassificationRequest = new GetClassificationRequest();
        getClassificationRequest.setHandler(handler);
        getClassificationRequest.setRetryTimes(NETWORK_RETRY_TIMES);
        getClassificationRequest.setClazz(GetClassificationResponse.class);
        getClassificationRequest.setResponseType(NETWORK_DONE_ON_GET_CLASSIFICATION_DATA);
        getClassificationRequest.setUrl(ROOT_URL + SUB_URL_GET_CLASSIFICATION);
        getClassificationRequest.setContext(context);
        getClassificationRequest.setCID(cid);
        getClassificationRequest.setUserAgent(userAgent);
        // Requester receives this center's internal handler, not the caller's; the caller's
        // handler rides on the request and is used only by dealwithMessage.
        Requester.request(this.handler, getClassificationRequest);
    }

    public List<PicInfo> getClassifyPicList() {
        return classifyDatas.classifyPicList;
    }

    public String getClassifyRootUrl() {
        return classifyDatas.publicInfo.getPublicUrl();
    }

    /**
     * Fetches comments for topic tid; the timestamp argument is sent through setPage. Success
     * replaces the cached comment list.
     */
    public void getCommentDatas(Context context, Handler handler, int tid, int userAgent,
            int timestamp) {
        GetTopicCommentInfoRequest request = new GetTopicCommentInfoRequest();
        request.setHandler(handler);
        request.setRetryTimes(NETWORK_RETRY_TIMES);
        request.setClazz(GetTopicCommentInfosResponse.class);
        request.setResponseType(NETWORK_DONE_ON_GET_COMMENT_DATA);
        request.setUrl(ROOT_URL + SUB_URL_GET_COMMENT);
        request.setContext(context);
        request.setTID(tid);
        request.setUserAgent(userAgent);
        request.setPage(timestamp);
        Requester.request(this.handler, request);
    }

    /**
     * Sends the locally known cover version. dealwithMessage compares the reply's version with
     * CoverVersionStore to decide whether the caller is notified.
     */
    public void getCoverImage(Context context, Handler handler, String version,
            int userAgent) {
        GetCoverImageRequest request = new GetCoverImageRequest();
        request.setHandler(handler);
        request.setRetryTimes(NETWORK_RETRY_TIMES);
        request.setClazz(GetCoverImageResponse.class);
        request.setResponseType(NETWORK_DONE_ON_GET_COVER);
        request.setUrl(ROOT_URL + SUB_URL_GET_COVER);
        request.setContext(context);
        request.setVsersion(version);
        request.setUserAgent(userAgent);
        Requester.request(this.handler, request);
    }

    public String getCoverImagePath() {
        return coverImagePath;
    }

    public String getEditPath() {
        return editPath;
    }

    /**
     * Builds the home page request with force count, token and version number; success replaces
     * the hot list, the grouped lists and the home root URL.
     */
    public void getHomeDatas(Context context, Handler handler, int userAgent,
            int forceCount, String tokenInfo, String versionNo) {
        GetHomeDataRequest getDataRequest = new GetHomeDataRequest();
        getDataRequest.setHandler(handler);
        getDataRequest.setRetryTimes(NETWORK_RETRY_TIMES);
        getDataRequest.setClazz(GetHomeDataResponse.class);
        getDataRequest.setResponseType(NETWORK_DONE_ON_GET_HOME_DATA);
        getDataRequest.setUrl(ROOT_URL + SUB_URL_GET_HOME_PAGE);
        getDataRequest.setContext(context);
        getDataRequest.setForceCount(forceCount);
        getDataRequest.setTokenInfo(tokenInfo);
        getDataRequest.setUserAgent(userAgent);
        getDataRequest.setVersionNo(versionNo);
        Requester.request(this.handler, getDataRequest);
    }

    public List<CommonPicListInfo> getHomePageCommonPicListInfo() {
        return homePageDatas.comPicList;
    }

    public List<PicInfo> getHomePageHotPicList() {
        return homePageDatas.hotPicList;
    }

    public String getHomePageRootUrl() {
        return homePageDatas.publicInfo.getPublicUrl();
    }

    /**
     * Looks up a picture by TID in the home hot list, then in each home group, then in the
     * classification list, and returns the first match or null. Topic entries are not searched.
     */
    public PicInfo getPicInfo(int tid) {
        for (PicInfo info : homePageDatas.hotPicList) {
            if (info.getTID() == tid) {
                return info;
            }
        }
        for (CommonPicListInfo picListInfo : homePageDatas.comPicList) {
            for (PicInfo info : picListInfo.getComInfoList()) {
                if (info.getTID() == tid) {
                    return info;
                }
            }
        }
        for (PicInfo info : classifyDatas.classifyPicList) {
            if (info.getTID() == tid) {
                return info;
            }
        }
        return null;
    }

    /**
     * Each message on the internal handler carries its RequestBase in obj, with the response
     * already attached.
     */
    public RequestBase getRequest(Message message) {
        return (RequestBase) message.obj;
    }

    /**
     * Returns null when the message has no request, rather than failing.
     */
    public ResponseBase getResponse(Message message) {
        RequestBase request = getRequest(message);
        return request != null ? (ResponseBase) request.getResponse() : null;
    }

    public List<TopicCommentInfo> getTopicCommentInfo() {
        return topicCommentInfo;
    }

    /**
     * The cid argument is sent as the request's TID. Success replaces the topic list, root URL and
     * topic CID.
     */
    public void getTopicDatas(Context context, Handler handler, int cid, int userAgent) {
        GetTopicImagelistRequest getTopicPicRequest = new GetTopicImagelistRequest();
        getTopicPicRequest.setHandler(handler);
        getTopicPicRequest.setRetryTimes(NETWORK_RETRY_TIMES);
        getTopicPicRequest.setClazz(GetTopicImageListResponse.class);
        getTopicPicRequest.setResponseType(NETWORK_DONE_ON_GET_TOPICPIC_DATA);
        getTopicPicRequest.setUrl(ROOT_URL + SUB_URL_GET_TOPICPIC);
        getTopicPicRequest.setContext(context);
        getTopicPicRequest.setTID(cid);
        getTopicPicRequest.setUserAgent(userAgent);
        Requester.request(this.handler, getTopicPicRequest);
    }

    public List<TopicPicsInfo> getTopicPicInfo() {
        return topicDatas.topicPicsInfo;
    }

    public String getTopicRootUrl() {
        return topicDatas.publicInfo.getPublicUrl();
    }

    /**
     * Callback for the internal handler. A response is applied only when isResponseOK passes;
     * otherwise the caller's handler is not notified at all. Returning false lets the Handler's
     * own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        RequestBase request = getRequest(msg);
        ResponseBase response = (ResponseBase) request.getResponse();
        if (isResponseOK(response)) {
            dealwithMessage(request);
        } else {
            showHints(response);
        }
        return false;
    }

    /**
     * A null response, meaning nothing was parsed, counts as a network failure.
     */
    public boolean isNetworkOK(ResponseBase response) {
        return response != null;
    }

    /**
     * True only for a non-null response whose status matches code ignoring case; a null status
     * gives false. Example: status "0" checked against RESPONSE_CODE_OK gives true.
     */
    public boolean isResponseCode(ResponseBase response, String code) {
        boolean result = false;
        if (isNetworkOK(response)) {
            if (response.getStatus() != null && response.getStatus().equalsIgnoreCase(code)) {
                result = true;
            }
        }
        return result;
    }

    public boolean isResponseOK(ResponseBase response) {
        return isResponseCode(response, RESPONSE_CODE_OK);
    }

    /**
     * Empties the comment cache. This is needed because a response with a null list leaves the old
     * comments in place.
     */
    public void resetCommentInfo() {
        topicCommentInfo.clear();
    }

    /**
     * Only changes the local CID; nothing is sent to the server.
     */
    public void setClassifyCID(int cid) {
        classifyDatas.CID = cid;
    }

    /**
     * Posts a comment on topic tid using the name, content and contact from opinionInfo. The
     * response is parsed as a plain ResponseBase, so success only notifies the caller with
     * NETWORK_DONE_ON_SET_COMMENT; updateCommentNum is what changes the local counts.
     */
    public void setComment(Context context, Handler handler, int tid, int userAgent,
            TopicCommentInfo opinionInfo) {
        PostTopicCommentRequest postRequest = new PostTopicCommentRequest();
        postRequest.setHandler(handler);
        postRequest.setRetryTimes(NETWORK_RETRY_TIMES);
        postRequest.setClazz(ResponseBase.class);
        postRequest.setResponseType(NETWORK_DONE_ON_SET_COMMENT);
        postRequest.setUrl(ROOT_URL + SUB_URL_SET_COMMENT);
        postRequest.setContext(context);
        postRequest.setTID(tid);
        postRequest.setUserAgent(userAgent);
        // The time field is always sent as "0".
        postRequest.setTime("0");
        postRequest.setCName(opinionInfo.getCName());
        postRequest.setCContent(opinionInfo.getCContent());
        postRequest.setCContact(opinionInfo.getCContact());
        Requester.request(this.handler, postRequest);
    }

    /**
     * Takes a request the caller has already filled with its edit parameters and adds the routing
     * fields.
     */
    public void setEditInfo(Context context, Handler handler,
            SetEditInfoRequest getDataRequest) {
        // Cleared first so that getEditPath returns null until this request's response supplies a
        // new path.
        editPath = null;
        getDataRequest.setHandler(handler);
        getDataRequest.setRetryTimes(NETWORK_RETRY_TIMES);
        getDataRequest.setClazz(SetEditInfoResponse.class);
        getDataRequest.setResponseType(NETWORK_DONE_ON_DYNAMIC_PREVIEW);
        getDataRequest.setUrl(ROOT_URL + SUB_URL_DYNAMIC_PREVIEW);
        getDataRequest.setContext(context);
        Requester.request(this.handler, getDataRequest);
    }

    /**
     * Sends a praise for tid. Counts are not changed here; callers use updatePraiseNum for that.
     */
    public void setPraise(Context context, Handler handler, int tid, int userAgent) {
        PostPraiseRequest praiseRequest = new PostPraiseRequest();
        praiseRequest.setHandler(handler);
        praiseRequest.setRetryTimes(NETWORK_RETRY_TIMES);
        praiseRequest.setClazz(ResponseBase.class);
        praiseRequest.setResponseType(NETWORK_DONE_ON_SET_PRAISE);
        praiseRequest.setUrl(ROOT_URL + SUB_URL_SET_PRAISE);
        praiseRequest.setContext(context);
        praiseRequest.setTID(tid);
        praiseRequest.setUserAgent(userAgent);
        Requester.request(this.handler, praiseRequest);
    }

    /**
     * Share reuses PostPraiseRequest, which carries the same TID and user agent; only the URL and
     * the response type differ.
     */
    public void setShare(Context context, Handler handler, int tid, int userAgent) {
        PostPraiseRequest shareRequest = new PostPraiseRequest();
        shareRequest.setHandler(handler);
        shareRequest.setRetryTimes(NETWORK_RETRY_TIMES);
        shareRequest.setClazz(ResponseBase.class);
        shareRequest.setResponseType(NETWORK_DONE_ON_SET_SHARE);
        shareRequest.setUrl(ROOT_URL + SUB_URL_SET_SHARE);
        shareRequest.setContext(context);
        shareRequest.setTID(tid);
        shareRequest.setUserAgent(userAgent);
        Requester.request(this.handler, shareRequest);
    }

    /**
     * Adds one to the comment count of the first entry with this TID in each of the hot list, the
     * home groups taken together, the classification list and the topic list. Example: a TID held
     * by one hot-list entry and one classification entry gets each of them raised by one.
     */
    public void updateCommentNum(int tid) {
        boolean found = false;
        for (PicInfo info : homePageDatas.hotPicList) {
            if (info.getTID() == tid) {
                info.setCommentNum(info.getCommentNum() + 1);
                break;
            }
        }
        // found stops the outer loop after the first group holding the TID, so later groups are
        // skipped.
        for (CommonPicListInfo picListInfo : homePageDatas.comPicList) {
            for (PicInfo info : picListInfo.getComInfoList()) {
                if (info.getTID() == tid) {
                    found = true;
                    info.setCommentNum(info.getCommentNum() + 1);
                    break;
                }
            }
            if (found) {
                break;
            }
        }
        for (PicInfo info : classifyDatas.classifyPicList) {
            if (info.getTID() == tid) {
                info.setCommentNum(info.getCommentNum() + 1);
                break;
            }
        }
        for (TopicPicsInfo info : topicDatas.topicPicsInfo) {
            if (info.getTID() == tid) {
                info.setCommentNum(info.getCommentNum() + 1);
                break;
            }
        }
    }

    /**
     * Same search as updateCommentNum, applied to the praise count.
     */
    public void updatePraiseNum(int tid) {
        boolean found = false;
        for (PicInfo info : homePageDatas.hotPicList) {
            if (info.getTID() == tid) {
                info.setPraiseNum(info.getPraiseNum() + 1);
                break;
            }
        }
        for (CommonPicListInfo picListInfo : homePageDatas.comPicList) {
            for (PicInfo info : picListInfo.getComInfoList()) {
                if (info.getTID() == tid) {
                    found = true;
                    info.setPraiseNum(info.getPraiseNum() + 1);
                    break;
                }
            }
            if (found) {
                break;
            }
        }
        for (PicInfo info : classifyDatas.classifyPicList) {
            if (info.getTID() == tid) {
                info.setPraiseNum(info.getPraiseNum() + 1);
                break;
            }
        }
        for (TopicPicsInfo info : topicDatas.topicPicsInfo) {
            if (info.getTID() == tid) {
                info.setPraiseNum(info.getPraiseNum() + 1);
                break;
            }
        }
    }

    /**
     * Same search for the share count, over the hot list, the home groups and the classification
     * list only.
     */
    public void updateShareNum(int tid) {
        boolean found = false;
        for (PicInfo info : homePageDatas.hotPicList) {
            if (info.getTID() == tid) {
                info.setShareNum(info.getShareNum() + 1);
                break;
            }
        }
        for (CommonPicListInfo picListInfo : homePageDatas.comPicList) {
            for (PicInfo info : picListInfo.getComInfoList()) {
                if (info.getTID() == tid) {
                    found = true;
                    info.setShareNum(info.getShareNum() + 1);
                    break;
                }
            }
            if (found) {
                break;
            }
        }
        for (PicInfo info : classifyDatas.classifyPicList) {
            if (info.getTID() == tid) {
                info.setShareNum(info.getShareNum() + 1);
                break;
            }
        }
    }
}
