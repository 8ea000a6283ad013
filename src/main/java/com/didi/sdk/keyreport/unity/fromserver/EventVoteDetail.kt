package com.didi.sdk.keyreport.unity.fromserver

/**
 * 上报事件的投票详情
 */
class EventVoteDetail
