package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads. It holds the app's mapper; MergedDataBinderMapper adds
 * the mappers that the app's mapper lists in collectDependencies (the lending module's and the
 * library ones) in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.app.ezeepay.DataBinderMapperImpl());
  }
}
