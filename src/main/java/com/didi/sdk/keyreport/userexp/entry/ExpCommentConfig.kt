package com.didi.sdk.keyreport.userexp.entry

/**
 * 体验评价的配置：评价项与可选标签
 */
class ExpCommentConfig
