package hybrid.common

import android.content.Intent
import android.net.Uri

/**
 * 文件选择对象，该对象封装了文件选择器的各种参数
 */
interface FileChooserParams : TagSource {
    /**
     * 解析结果
     */
    fun parseResult(resultCode: Int, data: Intent?): Array<Uri?>?

    /**
     * accept 属性中指定的类型
     */
    val acceptTypes: Array<String?>?

    /**
     * 选择文件的模式
     */
    val mode: Int

    /**
     * 选择文件的标题
     */
    val title: CharSequence?

    /**
     * 描述
     */
    val description: String?

    /**
     * 创建文件选择的 intent
     */
    fun createIntent(): Intent?

    /**
     * capture属性用于指定用户是否采用手机中自带的记录功能录制新的数据，accept属性则规定了录制的数据的类型。
     * 是否启用 capture
     */
    val isCaptureEnabled: Boolean
}
