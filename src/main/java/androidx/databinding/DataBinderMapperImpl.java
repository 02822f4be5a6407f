package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name. It asks the app's mapper first, then the
 * mappers the app's mapper names in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalvelor.formatfactory.DataBinderMapperImpl());
  }
}
