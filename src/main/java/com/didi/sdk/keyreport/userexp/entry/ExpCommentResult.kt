package com.didi.sdk.keyreport.userexp.entry

/**
 * 体验评价的提交结果
 */
class ExpCommentResult
