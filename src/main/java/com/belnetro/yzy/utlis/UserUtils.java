/*
 * Reads and updates the signed-in user kept by SpUtils under the key "UserEntity". Each accessor
 * loads the stored object afresh and returns a default (an empty string, 0, false or true) when
 * nothing is stored or reading its datas fails. On such a failure, some accessors also overwrite
 * the stored entry with an empty string. saveUserEntity is the only method here that also writes
 * SpUtils2.
 */
package com.belnetro.yzy.utlis;

import android.content.Context;
import android.content.Intent;

import com.example.module_base.entity.UserEntity;
import com.example.module_base.util.SpUtils;
import com.example.module_base.util.SpUtils2;
import com.belnetro.yzy.ui.activity.LoginActivity;

public class UserUtils {
    /**
     * Logged in means only that an object is stored; its contents are not checked.
     */
    public static Boolean isLoggedIn() {
        UserEntity userEntity = (UserEntity) SpUtils.getObject("UserEntity", UserEntity.class);
        if (userEntity== null) {
            return false;
        }
        return true;
    }

    /**
     * Returns false when no user is stored, after trying to start the login screen.
     */
    public static Boolean loginOrRedirect(Context context){
        // If startActivity throws, for example from a non-Activity context without a new-task
        // flag, the error is swallowed and the result is still false.
        UserEntity userEntity = (UserEntity) SpUtils.getObject("UserEntity", UserEntity.class);
        if (userEntity == null) {
            try {
                context.startActivity(new Intent(context, LoginActivity.class));
                return false;
            } catch (Exception ignored) {
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Stores a signed-in user: the whole entity as "UserEntity", and its uskey and virtualuser_id
     * in SpUtils2.
     */
    public static void saveUserEntity(UserEntity userEntity) {
        SpUtils.putObject("UserEntity", userEntity);
        SpUtils2.INSTANCE.saveUserEntity(userEntity);
    }

    public static UserEntity getUserEntity() {
        return (UserEntity) SpUtils.getObject("UserEntity", UserEntity.class);
    }

    /**
     * A failure reading datas, such as a null datas object, overwrites the stored entry with an
     * empty string before returning "". getVirtualUserId, getPartnerId and getAccountNo do the
     * same, while the other getters leave storage alone.
     */
    public static String getSessionKey() {
        UserEntity userEntity = (UserEntity) SpUtils.getObject("UserEntity", UserEntity.class);
        if (userEntity != null) {
            try {
                return userEntity.getDatas().getSession_key();
            } catch (Exception e) {
                SpUtils.putString("UserEntity", "");
                return "";
            }
        }
        return "";
    }
    public static String getHeadImg() {
        UserEntity userEntity = (UserEntity) SpUtils.getObject("UserEntity", UserEntity.class);
        if (userEntity != null) {
            try {
                return userEntity.getDatas().getHead_img();
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public static String getVirtualUserId() {
        UserEntity userEntity = (UserEntity) SpUtils.getObject("UserEntity", UserEntity.class);
        if (userEntity != null) {
            try {
                return userEntity.getDatas().getVirtualuser_id();
            } catch (Exception e) {
                SpUtils.putString("UserEntity", "");
                return "";
            }
        }
        return "";
    }

    public static String getPartnerId() {
        UserEntity userEntity = (UserEntity) SpUtils.getObject("UserEntity", UserEntity.class);
        if (userEntity != null) {
            try {
                return userEntity.getDatas().getPartner_id();
            } catch (Exception e) {
                SpUtils.putString("UserEntity", "");
                return "";
            }
        }
        return "";
    }

    /**
     * Consumes the stored score: it returns the score and saves the entity back with score 0, so a
     * second call returns 0 until a new score is stored. Any failure returns 0.
     */
    public static int takeScore(){
        UserEntity userEntity = (UserEntity) SpUtils.getObject("UserEntity", UserEntity.class);
        if (userEntity != null) {
            try {
                int score = userEntity.getDatas().getScore();
                userEntity.getDatas().setScore(0);
                SpUtils.putObject("UserEntity",userEntity);
                return score;
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;

    }

    public static String getAccountNo() {
        UserEntity userEntity = (UserEntity) SpUtils.getObject("UserEntity", UserEntity.class);
        if (userEntity != null) {
            try {
                return userEntity.getDatas().getAccount_no();
            } catch (Exception e) {
                SpUtils.putString("UserEntity", "");
                return "";
            }
        }
        return "";
    }
    /**
     * Defaults to true when no user is stored or the flag can't be read.
     */
    public static boolean isFirstCome() {
        UserEntity userEntity = (UserEntity) SpUtils.getObject("UserEntity", UserEntity.class);
        if (userEntity != null) {
            try {
                return userEntity.isFirstCome();
            } catch (Exception e) {
                return true;
            }
        }
        return true;
    }

    /**
     * The whole lookup sits in the try, so any failure, including one inside getObject, yields an
     * empty string.
     */
    public static String getNickName() {
        try {
            UserEntity userEntity = (UserEntity) SpUtils.getObject("UserEntity", UserEntity.class);
            return userEntity != null ? userEntity.getDatas().getNick_name() : "";
        } catch (Exception e) {
            return "";
        }
    }


}
