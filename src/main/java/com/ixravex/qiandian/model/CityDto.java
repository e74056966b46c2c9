package com.ixravex.qiandian.model;

/**
 * Immutable pair of a city name and its index key.
 */
public class CityDto {
    private final String name;
    private final String indexer;

    public CityDto(String name, String indexer) {
        this.name = name;
        this.indexer = indexer;
    }

    public String getName() {
        return name;
    }

    public String getIndexer() {
        return indexer;
    }
}
