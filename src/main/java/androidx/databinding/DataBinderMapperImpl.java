package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It hands every layout on to the app's mapper,
 * life.ongo.android.app.DataBinderMapperImpl, which MergedDataBinderMapper loads by its package name
 * the first time a layout is bound and then asks for its dependencies (collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("life.ongo.android.app");
  }
}
