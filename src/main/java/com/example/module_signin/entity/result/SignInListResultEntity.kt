package com.example.module_signin.entity.result

import com.example.module_base.base.BaseEntity

/** The days the user signed in (aidouapi/userintegrated/attendancelist), "yyyy-MM-dd". */
class SignInListResultEntity : BaseEntity() {
    var datas = Data()

    class Data {
        var attendanceList: ArrayList<AttendanceList> = arrayListOf()
    }

    class AttendanceList {
        var createYearmonthday = ""
    }
}
