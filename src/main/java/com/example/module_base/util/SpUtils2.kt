/*
 * Stores user session values in the private 'YZY_USER' SharedPreferences file. One editor, created
 * when the object loads, serves every write. The getters read straight from the preferences and
 * return an empty string or 0 when a key is absent.
 */
package com.example.module_base.util

import android.content.Context
import android.content.SharedPreferences
import com.example.module_base.base.BaseApplication
import com.example.module_base.entity.UserEntity

object SpUtils2 {

    private val preferences: SharedPreferences = BaseApplication.getAppContext().getSharedPreferences(
        "YZY_USER",
        Context.MODE_PRIVATE
    )

    /**
     * Shared by saveUserEntity, both saveUserValue overloads and clear. Pending edits stay on it
     * until the next apply or commit.
     */
    private var editor: SharedPreferences.Editor = preferences.edit()

    /*将User保存到sp*/
    fun saveUserEntity(entity: UserEntity?) {
        // A null entity is ignored and leaves the stored values unchanged.
        if (entity != null) {
            editor.putString("uskey", entity.datas.uskey)
            editor.putString("virtualuser_id", entity.datas.virtualuser_id)
            editor.apply()
        }
    }

    /*获取USKey*/
    val UsKey: String
        get() = preferences.getString("uskey", "")!!

    /**
     *  virtualuser_id
     */
    val virtualUserId: String
        get() = preferences.getString("virtualuser_id", "")!!
    /**
     *  fkey
     */
    val fkey: String
        get() = preferences.getString("fkey", "")!!

    /**
     *  user_integral
     */
    val userIntegral: Int
        get() = preferences.getInt("user_integral", 0)


    /**
     * 获取某个KeyName的值
     */
    fun getUserValue(keyName: String): String {
        // A missing key returns the non-null default, so the !! holds for absent keys.
        return preferences.getString(keyName, "")!!
    }

    /**
     * 保存某个KeyName
     * @param keyName
     * @param value
     */
    fun saveUserValue(keyName: String, value: String) {
        editor.putString(keyName, value)
        editor.apply()
    }

    /**
     * 保存某个KeyName
     * @param keyName
     * @param value
     */
    fun saveUserValue(keyName: String, value: Int) {
        // Int keys such as user_integral are stored here, and userIntegral reads them back with
        // getInt.
        editor.putInt(keyName, value)
        editor.apply()
    }


    fun clear() {
        editor.clear()
        // commit writes synchronously, so the keys are removed before clear returns, unlike the
        // apply calls in the save methods.
        editor.commit()
    }

}
