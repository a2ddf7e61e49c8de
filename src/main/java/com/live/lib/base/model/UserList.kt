/*
 * Empty Parcelable whose parcel code is generated by the @Parcelize plugin.
 */
package com.live.lib.base.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class UserList : Parcelable
