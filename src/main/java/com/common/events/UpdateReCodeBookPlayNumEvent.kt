package com.common.events

import com.welralia.interfaces.IEvent

//修改推荐位播放次数
class UpdateReCodeBookPlayNumEvent(val bookId:String,val playNum: String) : IEvent
