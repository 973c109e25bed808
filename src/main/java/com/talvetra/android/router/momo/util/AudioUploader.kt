/*
 * Pairs a file UUID with an audio file and carries an optional listener and duration. The
 * companion holds upload type codes and result codes, with ERROR_OK at 0 and the other results
 * negative.
 */
package com.talvetra.android.router.momo.util

import java.io.File

class AudioUploader (val fileUUID:String, val audioFile: File){

    var audioUploaderListener: AudioUploaderListener? =null

    var duration: Long?=null
    companion object{
        const val TYPE_UPLOAD_MESSAGE=1
        const val TYPE_UPLOAD_PROFILE=2//个人资料
        const val TYPE_UPLOAD_UNIVERSE=3//宇宙
        const val TYPE_UPLOAD_VOICE_AUDIO=4

        const val ERROR_OK: Int = 0
        const val ERROR_MULT: Int = -1

        const val ERROR_LAST: Int = -2

        const val ERROR_RESEND: Int = -3
    }

}
