package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. The data binding compiler writes it for each app;
 * this app's binding classes are written by hand, so is this: it registers the app's mapper, which
 * names the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixriro.iflydownandroid.DataBinderMapperImpl());
  }
}
