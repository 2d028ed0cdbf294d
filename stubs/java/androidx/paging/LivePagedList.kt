// Stand-in for paging-runtime-ktx's LiveData builder (the -ktx artifact is not served here; paging-runtime
// 2.1.2 is): a data source factory's pages as LiveData, built by paging-runtime's LivePagedListBuilder.
package androidx.paging

import androidx.lifecycle.LiveData

fun <Key : Any, Value : Any> DataSource.Factory<Key, Value>.toLiveData(pageSize: Int): LiveData<PagedList<Value>> =
    LivePagedListBuilder(this, pageSize).build()
