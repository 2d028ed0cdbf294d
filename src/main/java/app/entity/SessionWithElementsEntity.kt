package app.entity

import androidx.room.Embedded

data class SessionWithElementsEntity(
    @Embedded
    val sessionProgress : SessionProgressEntity,

    val elements : List<Any>
    //1 Session : Many Elements
)
