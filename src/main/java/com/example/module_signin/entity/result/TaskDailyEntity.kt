package com.example.module_signin.entity.result

import com.example.module_base.base.BaseEntity

/** The daily tasks and their progress (aidouapi/userintegrated/dailytasklist). */
class TaskDailyEntity : BaseEntity() {
    var datas: ArrayList<Task> = arrayListOf()

    class Task {
        var name = ""
        var currTime = 0
        var total = 0
        var score = ""
    }
}
