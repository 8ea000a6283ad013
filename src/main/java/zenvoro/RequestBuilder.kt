package zenvoro

/**
 * The builder that [ZenvoRo.with] hands out is [WrapperBuilder].
 */
typealias RequestBuilder = WrapperBuilder
