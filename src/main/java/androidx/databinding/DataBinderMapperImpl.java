package androidx.databinding;

/**
 * What data binding generates at the app's level: the mapper that DataBindingUtil loads, which
 * hands on to the app's own mapper and, through it, to every module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.braroto.DataBinderMapperImpl());
  }
}
