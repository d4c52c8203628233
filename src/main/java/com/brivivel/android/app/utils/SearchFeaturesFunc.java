/*
 * Adapts SearchEngine.searchFeatures to an Rx Func1 for the flatMap in newSearch, with the engine
 * and query fixed at creation. Each input must be a FakeAttendeeFeature, and the returned
 * Observable emits one list.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.fake.FakeAttendeeFeature;

import rx.functions.Func1;

final class SearchFeaturesFunc implements Func1 {
  private final SearchEngine engine;
  private final String query;

  private SearchFeaturesFunc(SearchEngine engine, String query) {
    this.engine = engine;
    this.query = query;
  }

  public static Func1 of(SearchEngine engine, String query) {
    return new SearchFeaturesFunc(engine, query);
  }

  @Override
  public Object call(Object feature) {
    return SearchEngine.searchFeatures(engine, query, (FakeAttendeeFeature) feature);
  }
}
