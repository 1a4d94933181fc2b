<html><head><title>Fund chart</title></head>
<body><div id="chart"></div>
<script>function setSymbol(s) { document.title = s; }
function refreshGetWebService() { }
function jsinfToggleMenu(menu) { }
function openTemplate() { }
function throwFeedsData(line) { }</script></body></html>
