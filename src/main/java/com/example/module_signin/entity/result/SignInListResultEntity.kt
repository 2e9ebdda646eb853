package com.example.module_signin.entity.result

import com.example.module_base.base.BaseEntity

/**
 * The days the user signed in this month (aidouapi/userintegrated/attendancelist), "yyyy-MM-dd",
 * and the make-up sign-ins left this month.
 */
class SignInListResultEntity : BaseEntity() {
    var datas = Data()

    class Data {
        var attendanceList: ArrayList<AttendanceList> = arrayListOf()
        var signInNumRemaining = 0
    }

    class AttendanceList {
        var createYearmonthday = ""
    }
}
