/*
 * Mutable holder for a message's remote id, text and bussiness tag, where every field may be null.
 */
package com.talvetra.android.router.momo.business.message

class SendMsgBean(
        var remoteId: String? = null
        , var text: String? = null
        , var bussiness: String? = null
)
