package app.city

/**
 * One item of the city lists; data is the row's model (a CityResult for a city row).
 */
class ItemData(val data: Any?)
