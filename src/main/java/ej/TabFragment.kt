package ej

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import msglist.MsgViewModel
import params.MsgParams
import params.ParamsManager

/**
 * A message box page: the messages of its tab (its request id), loaded through MsgViewModel once
 * its view exists; the tab the box opened on (targetTabId) is the one the page is bound with.
 */
class TabFragment : Fragment() {

    var targetTabId = 0
        private set
    var tabRequestId = 0
        private set
    lateinit var viewModel: MsgViewModel

    fun bind(targetTabId: Int, tabRequestId: Int) {
        this.targetTabId = targetTabId
        this.tabRequestId = tabRequestId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(MsgViewModel::class.java)
        val list = view as LinearLayout
        viewModel.homeMsgList.observe(viewLifecycleOwner) { messages ->
            list.removeAllViews()
            messages.forEach { msg -> list.addView(TextView(list.context).apply { text = msg.mTitle }) }
        }
        val params = MsgParams(tabRequestId, 2, 1)
        viewModel.bindParams(ParamsManager(params), params)
    }
}
